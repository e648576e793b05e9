package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's service router: a service is found by its class name and made once.
 */
public class ServiceRouter {
    private static final ServiceRouter INSTANCE = new ServiceRouter();
    private final Map<String, Object> mServices = new HashMap<>();

    public static ServiceRouter getInstance() {
        return INSTANCE;
    }

    public synchronized Object getService(String className) {
        Object service = mServices.get(className);
        if (service == null) {
            try {
                service = Class.forName(className).newInstance();
            } catch (Exception e) {
                return null;
            }
            mServices.put(className, service);
        }
        return service;
    }
}
