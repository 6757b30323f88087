package components;

/**
 * A built component: app.bootstrap.AppComponents gives its screen-capture engine as one, and
 * app.data.FirestoreBridgeHelper keeps one per request.
 */
public interface Component {
}
