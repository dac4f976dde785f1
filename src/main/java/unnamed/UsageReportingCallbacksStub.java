/*
 * Receives usage-reporting callbacks over Binder and forwards the one supported result to a task
 * sink. onTransact switches on the transaction code. Code 2 reads a Status and a
 * UsageReportingConfig, wraps the config in a response and completes the callback with success or
 * failure. Codes 3 to 15 read their arguments and then log and return false, or throw, while any
 * other code returns false. The callback is the only state; it is set once in the constructor and
 * used only by code 2.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class UsageReportingCallbacksStub extends ParcelableStubBase implements IInterface {

    public final TaskResultSink callback;

    /**
     * The client is only null-checked, not kept; the descriptor passed to super names the Binder
     * interface this stub answers for.
     */
    public UsageReportingCallbacksStub(final UsageReportingClient usageReportingClient, final TaskResultSink callback) {
        super("com.google.android.gms.usagereporting.internal.IUsageReportingCallbacks", 2);

        this.callback = callback;

        // Runs after callback is assigned, so a null client fails construction with
        // NullPointerException.
        Objects.requireNonNull(usageReportingClient);
    }

    @Override
    public final boolean onTransact(final int code, final Parcel parcel, Parcel reply) {
        Status status = null;
        ReportingResponse response = null;
        int i;
        ReportingConfigResponse reportingConfigResponse = null;
        UsageReportingConfig config = null;

        switch (code) {
            case 2:
                // Arguments must be read in the order the sender wrote them, the Status first and
                // then the config; finishReading ends the read.
                status = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                config = (UsageReportingConfig) ParcelReader.readParcelable(parcel, UsageReportingConfig.CREATOR);
                ParcelReader.finishReading(parcel);
                reportingConfigResponse = new ReportingConfigResponse(config);
                response = new ReportingResponse();
                response.configResponse = reportingConfigResponse;
                i = status.m;
                // A non-positive m completes the sink with the response; any positive value
                // completes it with a failure that wraps the status in one of two exception types.
                if (i <= 0) {
                    callback.onSuccess(response);
                } else {
                    // a status carrying a pending intent can be resolved by the caller
                    if (status.o != null) {
                        callback.onFailure(new StatusException(status));
                    } else {
                        callback.onFailure(new StatusError(status));
                    }
                }

                // Success and failure both report the transaction as handled.
                return true;

            case 3:
                status = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                ParcelReader.finishReading(parcel);
                // Codes 3 and 4 consume the Status, then only log and report the code as
                // unhandled.
                Logger.log("Not implemented.");

                return false;
            case 4:
                status = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                ParcelReader.finishReading(parcel);
                Logger.log("Not implemented.");

                return false;


            case 5:
                status = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                ParcelReader.finishReading(parcel);
                // Unlike its neighbours, code 5 throws, so the exception leaves onTransact instead
                // of returning false.
                throw new IllegalStateException("Not implemented.");



            case 6:
                // Codes 6 to 15 still read every argument in order and discard the values, then
                // log and return false.
                ParcelReader.readParcelable(parcel, Status.CREATOR);
                parcel.createStringArrayList();
                ParcelReader.finishReading(parcel);

                Logger.log("Not implemented.");

                return false;

            case 7:
                ParcelReader.readParcelable(parcel, Status.CREATOR);
                ParcelReader.finishReading(parcel);

                Logger.log("Not implemented.");

                return false;
            case 8:
                ParcelReader.readParcelable(parcel, Status.CREATOR);
                parcel.readInt();
                ParcelReader.readParcelable(parcel, ReportingEvent.CREATOR);
                ParcelReader.finishReading(parcel);

                Logger.log("Not implemented.");

                return false;
            case 9:
                ParcelReader.readParcelable(parcel, Status.CREATOR);
                ParcelReader.readParcelable(parcel, ReportingEvent.CREATOR);
                ParcelReader.finishReading(parcel);

                Logger.log("Not implemented");

                return false;
            case 10:
                // Code 10 is the only one whose first argument is a PendingIntent rather than a
                // Status.
                ParcelReader.readParcelable(parcel, PendingIntent.CREATOR);
                ParcelReader.finishReading(parcel);

                Logger.log("Not implemented");

                return false;
            case 11:
                ParcelReader.readParcelable(parcel, Status.CREATOR);
                ParcelReader.finishReading(parcel);

                Logger.log("Not implemented.");

                return false;
            case 12:
                ParcelReader.readParcelable(parcel, Status.CREATOR);
                ParcelReader.readParcelable(parcel, ReportingEventExtra.CREATOR);
                ParcelReader.finishReading(parcel);

                Logger.log("Not implemented.");

                return false;
            case 13:
                ParcelReader.readParcelable(parcel, Status.CREATOR);
                ParcelReader.finishReading(parcel);

                Logger.log("Not implemented.");

                return false;
            case 14:
                ParcelReader.readParcelable(parcel, Status.CREATOR);
                ParcelReader.readParcelable(parcel, ReportingSession.CREATOR);
                ParcelReader.finishReading(parcel);

                Logger.log("Not implemented.");

                return false;
            case 15:
                ParcelReader.readParcelable(parcel, Status.CREATOR);
                ParcelReader.readParcelable(parcel, ReportingEvent.CREATOR);
                ParcelReader.finishReading(parcel);

                Logger.log("Not implemented.");

                return false;


            default:
                // Unknown codes are left unhandled without reading the parcel.
                return false;
        }
    }
}
