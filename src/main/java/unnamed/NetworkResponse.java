/*
 * Immutable record of one HTTP exchange: status code, request and response times in milliseconds,
 * headers, body and the underlying HttpResponse. equals, hashCode and toString all cover the same
 * six fields.
 */
package unnamed;

public final class NetworkResponse {
    public final int statusCode;
    public final long requestTimeMillis;
    public final long responseTimeMillis;
    public final HeaderSet headers;
    public final ResponseBody body;
    public final HttpResponse delegate;

    public NetworkResponse(final int statusCode, final long requestTimeMillis, final long responseTimeMillis, final HeaderSet headerSet, final ResponseBody responseBody, final HttpResponse httpResponse) {
        this.statusCode = statusCode;
        this.requestTimeMillis = requestTimeMillis;
        this.responseTimeMillis = responseTimeMillis;
        this.headers = headerSet;
        this.body = responseBody;
        this.delegate = httpResponse;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof NetworkResponse) {
                final NetworkResponse networkResponse = (NetworkResponse)o;
                // Code and times are compared by value; headers, body and delegate are compared
                // through ObjectUtils.equal.
                if (this.statusCode == networkResponse.statusCode && this.requestTimeMillis == networkResponse.requestTimeMillis && this.responseTimeMillis == networkResponse.responseTimeMillis && ObjectUtils.equal(this.headers, networkResponse.headers) && ObjectUtils.equal(this.body, networkResponse.body) && ObjectUtils.equal(this.delegate, networkResponse.delegate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The status code times 31 is folded first with requestTimeMillis and then with
        // responseTimeMillis through HashUtils.combineLong, each step using multiplier 31.
        final int n3 = HashUtils.combineLong(HashUtils.combineLong(this.statusCode * 31, 31, this.requestTimeMillis), 31, this.responseTimeMillis);
        // Reads headers.entries directly, so headers must be non-null whenever hashCode is called.
        final int n4 = (this.headers.entries.hashCode() + n3) * 31;
        final ResponseBody body = this.body;
        int hashCode;
        // A null body contributes 0; otherwise the hash of its bytes field is used.
        if (body == null) {
            hashCode = 0;
        }
        else {
            hashCode = body.bytes.hashCode();
        }
        final int n5 = (n4 + hashCode) * 31;
        final HttpResponse delegate = this.delegate;
        int hashCode2;
        // In the same way, a null delegate adds 0 and any other delegate adds its own hashCode.
        if (delegate != null) {
            hashCode2 = delegate.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        return n5 + hashCode2;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order; headers, body and delegate print through their
        // own toString.
        return "NetworkResponse(code=" + this.statusCode + ", requestMillis=" + this.requestTimeMillis + ", responseMillis=" + this.responseTimeMillis + ", headers=" + this.headers
                + ", body=" + this.body + ", delegate=" + this.delegate + ")";
    }
}
