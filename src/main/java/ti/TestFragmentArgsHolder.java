/*
 * Wraps the test screen's TestFragmentArgs as NavArgs and rebuilds them from the "args" parcelable
 * of a Bundle.
 */
package ti;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs;

/** The navigation arguments of the test screen: its TestFragmentArgs (the token it shows). */
public final class TestFragmentArgsHolder implements NavArgs {
    public final TestFragmentArgs args;

    public TestFragmentArgsHolder(TestFragmentArgs args) {
        this.args = args;
    }

    public static TestFragmentArgsHolder fromBundle(Bundle bundle) {
        // The bundle needs the app's class loader to unparcel TestFragmentArgs, an app class.
        bundle.setClassLoader(TestFragmentArgsHolder.class.getClassLoader());
        TestFragmentArgs args = bundle.getParcelable("args");
        // A missing "args" entry yields a default TestFragmentArgs instead of null.
        return new TestFragmentArgsHolder(args != null ? args : new TestFragmentArgs());
    }
}
