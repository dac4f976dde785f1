/*
 * Decides equality and hashing for image request models from six fields: context, data, extras,
 * cache key, scale and precision. Two separately built requests for the same image therefore
 * compare equal. Any other pair falls back to CharUtils.areEqual, and any other object hashes with
 * its own hashCode, or 0 for null.
 */
package unnamed;

public final class AsyncImageModelEqualityDelegateDefault {
    public static final AsyncImageModelEqualityDelegateDefault INSTANCE = new AsyncImageModelEqualityDelegateDefault();

    public final boolean areEqual(Object obj, Object obj2) {
        if (this == obj2) {
            return true;
        }
        if (!(obj instanceof ImageRequestModel) || !(obj2 instanceof ImageRequestModel)) {
            return CharUtils.areEqual(obj, obj2);
        }
        ImageRequestModel request = (ImageRequestModel) obj;
        ImageRequestModel other = (ImageRequestModel) obj2;
        return CharUtils.areEqual(request.context, other.context) && request.data.equals(other.data) && request.extras.equals(other.extras) && CharUtils.areEqual(request.cacheKey, other.cacheKey) && request.scale == other.scale && request.precision == other.precision;
    }

    public final int hashOf(Object obj) {
        if (!(obj instanceof ImageRequestModel)) {
            return obj != null ? obj.hashCode() : 0;
        }
        ImageRequestModel request = (ImageRequestModel) obj;
        // 961 is 31 squared, so data and extras each move the polynomial two steps while the other
        // fields move it one; hashOf reads the same six fields as areEqual, so equal requests hash
        // alike.
        return request.precision.hashCode() + ((request.scale.hashCode() + ((request.cacheKey.hashCode() + ((request.extras.hashCode() + ((request.data.hashCode() + (request.context.hashCode() * 31)) * 961)) * 961)) * 31)) * 31);
    }

    public final String toString() {
        return "AsyncImageModelEqualityDelegate.Default";
    }
}
