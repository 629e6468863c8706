/* Stand-in for the consent SDK's request parameters and their builder. */
package consent;

public class ConsentRequestParams {
    public Object settings;

    public ConsentRequestParams() {
    }

    public ConsentRequestParams(ConsentRequestParams builder) {
        settings = builder.settings;
    }
}
