package ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.android.DispatchingInjector;
import app.provider.Provider;
import provider.Injector;

/**
 * Base of the activity: injects it through the application's component before it is created,
 * and holds the injector of its fragments.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** Injects the fragments this activity hosts; set when the activity is injected. */
    public DispatchingInjector injectorMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((Provider<Injector>) getApplication()).provide().inject(this);
        super.onCreate(savedInstanceState);
    }
}
