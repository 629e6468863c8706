/* Stand-in for the consent SDK's holder of one of its services. */
package sdk;

public class ServiceHolder {
    private final Object service;

    public ServiceHolder(Object service) {
        this.service = service;
    }

    public Object get() {
        return service;
    }
}
