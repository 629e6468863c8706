package state;

/**
 * What adoload hands the app-open callback beside the holder; the callback needs nothing more from it.
 */
public class LifecycleState {
}
