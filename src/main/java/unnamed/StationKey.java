/*
 * An immutable key of two ints and four nullable strings with value equality. equals compares the
 * ints first and then the strings through TextUtils.equals, which treats two nulls as equal.
 * hashCode folds the same six fields in the same order with multiplier 31, counting a null string
 * as 0, so equal keys always hash alike.
 */
package unnamed;

import android.text.TextUtils;

public final class StationKey
{
    public final String action;

    public final String className;

    public final String data;

    public final int flags;

    public final String packageName;

    public final int versionCode;

    @Override
    public final boolean equals(Object other)
    {
        boolean isEqual;

        label:
        {
            if(this != other)
            {
                isEqual = false;

                // The exact-class test rejects null and every other type, leaving isEqual false.
                if(other == null || StationKey.class != other.getClass())
                {
                    break label;
                }

                StationKey key = (StationKey)other;

                // The cheap int comparisons run before any string comparison.
                if(this.versionCode != key.versionCode || this.flags != key.flags)
                {
                    break label;
                }

                if(TextUtils.equals(this.packageName, key.packageName) && TextUtils.equals(this.className, key.className) && TextUtils.equals(this.action, key.action) && TextUtils.equals(this.data, key.data))
                {
                    isEqual = true;
                }
            }

            else
            {
                isEqual = true;
            }
        }

        return isEqual;
    }

    @Override
    public final int hashCode()
    {
        // Example with versionCode 1, flags 2 and all strings null: this gives 1023. The following
        // steps give 31713, 983103 and 30476193, which is the returned hash. Overflow wraps
        // silently.
        int hashCode = ((this.versionCode * 31) + this.flags) * 31;

        int packageHash;

        if(this.packageName != null)
        {
            packageHash = this.packageName.hashCode();
        }

        else
        {
            packageHash = 0;
        }

        int classNameHash;

        int withPackage = 31 * (hashCode + packageHash);

        if(this.className != null)
        {
            classNameHash = this.className.hashCode();
        }

        else
        {
            classNameHash = 0;
        }

        int withClass = (withPackage + classNameHash) * 31;

        int actionHash;

        if(this.action != null)
        {
            actionHash = this.action.hashCode();
        }

        else
        {
            actionHash = 0;
        }

        int withAction = (withClass + actionHash) * 31;

        int dataHash;

        if(this.data != null)
        {
            dataHash = this.data.hashCode();
        }

        else
        {
            dataHash = 0;
        }

        return (withAction + dataHash);
    }

    public StationKey(int versionCode, int flags, String packageName, String className, String action, String data)
    {
        this.versionCode = versionCode;

        this.flags = flags;

        this.packageName = packageName;

        this.className = className;

        this.action = action;

        this.data = data;
    }
}
