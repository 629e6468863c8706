package callbacks;

import android.util.Log;

import java.util.function.Consumer;

/**
 * The consent update's failure: logs the error.
 */
public class ConsentFailureListener implements Consumer<String> {
    @Override
    public void accept(String error) {
        Log.w("MagnetSN", "consent update failed: " + error);
    }
}
