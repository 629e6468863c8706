/* Stand-in for the ads SDK's banner internals: only the unit id, no network and no real ad. */
package adclient;

public class AdViewCore {
    public String adUnitId;
}
