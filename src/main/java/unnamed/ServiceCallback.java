/*
 * Callback with one method for a request's reply and one for completion.
 */
package unnamed;

public interface ServiceCallback extends DataSource {
    void onResult(ServiceRequest request, ServiceReply reply);

    void onComplete();
}
