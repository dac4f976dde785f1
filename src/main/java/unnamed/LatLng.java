/*
 * An immutable pair of float coordinates, checked when built, with equality based on their values.
 */
package unnamed;

public final class LatLng implements de3 {

    /** The latitude of this instance. */
    public final float latitude;

    /** The longitude of this instance. */
    public final float longitude;

    public LatLng(float latitude, float longitude) {
        // Accepts latitude in [-90, 90] and longitude in [-180, 180], inclusive. Every comparison
        // is false for NaN, so the condition given to re3.e is false for NaN input.
        re3.e("Invalid latitude or longitude",
                latitude >= -90.0F && latitude <= 90.0F && longitude >= -180.0F && longitude <= 180.0F);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class cls = other.getClass();
            if (LatLng.class == cls) {
                LatLng location = (LatLng) other;
                if (latitude == location.latitude && longitude == location.longitude) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The usual 17/31 scheme: (17 * 31 + hash(latitude)) * 31 + hash(longitude), where 527 is
        // 17 * 31.
        int latitudeHash = (Float.valueOf(latitude).hashCode() + 527) * 31;
        return Float.valueOf(longitude).hashCode() + latitudeHash;
    }

    @Override
    public final String toString() {
        return "xyz: latitude=" + latitude + ", longitude=" + longitude;
    }
}
