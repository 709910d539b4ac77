/*
 * Makes the framework ServiceWorkerController calls available from API 24: fetching the
 * process-wide controller and wrapping its settings.
 */
package platform.bridge;

import android.webkit.ServiceWorkerController;

/**
 * Framework calls of API 24.
 */
public final class ServiceWorkerControllerFactory {
    private ServiceWorkerControllerFactory() {
    }

    public static ServiceWorkerController getFrameworkController() {
        return ServiceWorkerController.getInstance();
    }

    /**
     * Builds a new adapter on every call, around whatever settings object the controller returns.
     */
    public static ServiceWorkerWebSettingsAdapter getWebSettings(ServiceWorkerController controller) {
        return new ServiceWorkerWebSettingsAdapter(controller.getServiceWorkerWebSettings());
    }
}
