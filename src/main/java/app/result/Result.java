/*
 * Base type for outcomes whose toString picks its text by runtime subclass. ReportDismissed gives
 * "Loading", and ResultSuccess and ResultError give their data or exception in square brackets.
 */
package app.result;

import androidx.fragment.app.z_2;

public abstract class Result {


    @Override
    public String toString() {
        String str;
        if (this instanceof ReportDismissed) {
            str = "Loading";
        } else if (this instanceof ResultSuccess) {
            ResultSuccess resultSuccess = (ResultSuccess) this;
            str = new StringBuilder("Success[data=").append(resultSuccess.data).append("]").toString();
        } else if (this instanceof ResultError) {
            ResultError resultError = (ResultError) this;
            str = new StringBuilder("Error[exception=").append(resultError.exception).append("]").toString();
        } else {
            // Any other subclass makes toString throw a new z_2 instead of returning.
            throw new z_2();
        }
        return str;
    }
}
