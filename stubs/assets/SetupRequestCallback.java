// Stands in for a Play asset delivery lambda that maps the service's state bundle for one manager.
package assets;

public final class SetupRequestCallback {

    public SetupRequestCallback(SetupRepository repository) {
    }
}
