/*
 * Maps each of twenty-one fragment types to a newly built injector. The fragment type is chosen
 * when the factory is constructed, by an index that the constructors set from 0 to 20. Each
 * tag-typed constructor exists only to set one index, so callers choose a fragment type by which
 * overload they call. create then checks the target's type and hands the stored component and
 * module to one of several injector classes. Several cases share a class and differ only in
 * constructor arguments. The target is checked but never passed to the injector that is returned.
 */
package app.injection;

import com.dradavia.presentation.main.appupdate.UrgentUpdateFragment;
import com.dradavia.presentation.main.fragments.debug.DebugFragment;
import com.dradavia.presentation.main.fragments.feedback.FeedbackAgreementFragment;
import com.dradavia.presentation.main.fragments.feedback.FeedbackFragment;
import com.dradavia.presentation.main.fragments.home.HomeFragment;
import com.dradavia.presentation.main.fragments.loading.LoadingFragment;
import com.dradavia.presentation.main.fragments.name.user.EditNameFragment;
import com.dradavia.presentation.main.fragments.onboarding.OnBoardingFragment;
import com.dradavia.presentation.main.fragments.onboarding.agreement.AgreementFragment;
import com.dradavia.presentation.main.fragments.onboarding.microphone.MicrophonePermissionFragment;
import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment;
import com.dradavia.presentation.main.fragments.settings.SettingsFragment;
import com.dradavia.presentation.main.fragments.settings.helpcenter.HelpCenterFragment;
import com.dradavia.presentation.main.fragments.settings.notification.StatisticNotificationSettingsFragment;
import com.dradavia.presentation.main.fragments.test.TestFragment;
import com.dradavia.presentation.main.fragments.userportal.UserPortalFragment;
import com.dradavia.presentation.main.fragments.userportal.reports.ReportsFragment;
import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment;
import app.cough.ui.CoughSoundsFragment;
import app.cough.ui.TriggersFragment;
import app.pause.PauseServiceFragment;

import java.util.Objects;

public final class FragmentInjectorFactory implements app.provider.InjectorFactory {
    // Selects which fragment type this factory creates injectors for.
    public int index;

    public final AppComponent component;

    public final FragmentModule module;

    /**
     * The two-argument form gives index 0, the AgreementFragment case.
     */
    public FragmentInjectorFactory(AppComponent component, FragmentModule module) {
        this(component, module, 0);
    }

    /**
     * Every other constructor delegates here. index is stored unchecked, so any value outside 0 to
     * 19, including 20, reaches the WelcomeFragment default in create.
     */
    public FragmentInjectorFactory(AppComponent component, FragmentModule module, int index) {
        this.index = index;
        this.component = component;
        this.module = module;
    }

    /**
     * Tag-typed constructors never read their argument; each maps one tag type to one index. For
     * example, OverloadMarker gives 2 (DebugFragment) and Object gives 1 (CoughSoundsFragment).
     */
    public FragmentInjectorFactory(AppComponent component, FragmentModule module, tags.OverloadMarker tag) {
        this(component, module, 2);
    }

    public FragmentInjectorFactory(AppComponent component, FragmentModule module, Object tag) {
        this(component, module, 1);
    }

    /**
     * The tag letters do not follow index order: A selects 16 (TestFragment), B selects 14
     * (SettingsFragment), C selects 15 and D selects 13.
     */
    public FragmentInjectorFactory(AppComponent component, FragmentModule module, OverloadTagA tag) {
        this(component, module, 16);
    }

    public FragmentInjectorFactory(AppComponent component, FragmentModule module, OverloadTagB tag) {
        this(component, module, 14);
    }

    public FragmentInjectorFactory(AppComponent component, FragmentModule module, OverloadTagC tag) {
        this(component, module, 15);
    }

    public FragmentInjectorFactory(AppComponent component, FragmentModule module, OverloadTagD tag) {
        this(component, module, 13);
    }

    public FragmentInjectorFactory(AppComponent component, FragmentModule module, OverloadTagE tag) {
        this(component, module, 10);
    }

    public FragmentInjectorFactory(AppComponent component, FragmentModule module, OverloadTagF tag) {
        this(component, module, 12);
    }

    public FragmentInjectorFactory(AppComponent component, FragmentModule module, OverloadTagG tag) {
        this(component, module, 11);
    }

    public FragmentInjectorFactory(AppComponent component, FragmentModule module, OverloadTagH tag) {
        this(component, module, 7);
    }

    public FragmentInjectorFactory(AppComponent component, FragmentModule module, OverloadTagI tag) {
        this(component, module, 3);
    }

    public FragmentInjectorFactory(AppComponent component, FragmentModule module, OverloadTagJ tag) {
        this(component, module, 17);
    }

    /**
     * Index 20 has no case of its own and reaches the default branch, so OverloadTagK selects
     * WelcomeFragment.
     */
    public FragmentInjectorFactory(AppComponent component, FragmentModule module, OverloadTagK tag) {
        this(component, module, 20);
    }

    public FragmentInjectorFactory(AppComponent component, FragmentModule module, OverloadTagL tag) {
        this(component, module, 4);
    }

    public FragmentInjectorFactory(AppComponent component, FragmentModule module, OverloadTagM tag) {
        this(component, module, 8);
    }

    public FragmentInjectorFactory(AppComponent component, FragmentModule module, OverloadTagN tag) {
        this(component, module, 5);
    }

    public FragmentInjectorFactory(AppComponent component, FragmentModule module, OverloadTagO tag) {
        this(component, module, 6);
    }

    public FragmentInjectorFactory(AppComponent component, FragmentModule module, OverloadTagP tag) {
        this(component, module, 18);
    }

    public FragmentInjectorFactory(AppComponent component, FragmentModule module, OverloadTagQ tag) {
        this(component, module, 19);
    }

    public FragmentInjectorFactory(AppComponent component, FragmentModule module, OverloadTagR tag) {
        this(component, module, 9);
    }

    @Override
    public app.provider.Injector create(Object target) {
        // Each branch casts before calling requireNonNull, so it fails before building anything. A
        // target of the wrong class throws ClassCastException, and a null target throws
        // NullPointerException. Each successful call builds a new injector.
        return switch (index) {

            case 0 -> {
                Objects.requireNonNull((AgreementFragment) target);
                yield new MembersInjectorFactory(component, module);
            }
            case 1 -> {
                Objects.requireNonNull((CoughSoundsFragment) target);
                yield new FragmentMembersInjector(component, module);
            }
            case 2 -> {
                Objects.requireNonNull((DebugFragment) target);
                yield new SwitchingProvider(component, module);
            }
            case 3 -> {
                Objects.requireNonNull((EditNameFragment) target);
                yield new SwitchingProvider(component, module, 0);
            }
            case 4 -> {
                Objects.requireNonNull((FeedbackAgreementFragment) target);
                yield new MembersInjectorFactory(component, module, 0);
            }
            case 5 -> {
                Objects.requireNonNull((FeedbackFragment) target);
                yield new SwitchingProvider(component, module, (Object) null);
            }
            case 6 -> {
                Objects.requireNonNull((HelpCenterFragment) target);
                // FragmentMembersInjector2(component, module) goes through its ConstructorTagV
                // overload and sets caseIndex 0, which is that class's HelpCenterFragment branch.
                yield new FragmentMembersInjector2(component, module);
            }
            case 7 -> {
                Objects.requireNonNull((HomeFragment) target);
                // HomeFragment receives a ComponentHolder, the same type that
                // ChartFragmentInjectorFactory and InjectorFactoryProvider take as their holder.
                yield new ComponentHolder(component, module);
            }
            case 8 -> {
                Objects.requireNonNull((LoadingFragment) target);
                yield new MembersInjectorFactory(component, module, (Object) null);
            }
            case 9 -> {
                Objects.requireNonNull((MicrophonePermissionFragment) target);
                // MembersInjectorFactory serves several cases that differ only in the leading int.
                // Cases 9, 10, 11, 13, 16 and 19 pass 4, 5, 6, 7, 8 and 9. The values are passed
                // as given and not interpreted here.
                yield new MembersInjectorFactory(component, module, 4, 0);
            }
            case 10 -> {
                Objects.requireNonNull((OnBoardingFragment) target);
                yield new MembersInjectorFactory(component, module, 5, 0);
            }
            case 11 -> {
                Objects.requireNonNull((PauseServiceFragment) target);
                yield new MembersInjectorFactory(component, module, 6, 0);
            }
            case 12 -> {
                Objects.requireNonNull((RecordingSettingsFragment) target);
                // FragmentMembersInjector2 ignores this int. Its int overload sets caseIndex 1,
                // the RecordingSettingsFragment branch, so the two classes' choices match.
                yield new FragmentMembersInjector2(component, module, 0);
            }
            case 13 -> {
                Objects.requireNonNull((ReportsFragment) target);
                yield new MembersInjectorFactory(component, module, 7, 0);
            }
            case 14 -> {
                Objects.requireNonNull((SettingsFragment) target);
                // The (Object) cast makes only the Object overload of FragmentMembersInjector2
                // applicable. That overload delegates to the ConstructorTagS form and sets
                // caseIndex 2 for SettingsFragment.
                yield new FragmentMembersInjector2(component, module, (Object) null);
            }
            case 15 -> {
                Objects.requireNonNull((StatisticNotificationSettingsFragment) target);
                // The typed null chooses a SwitchingProvider constructor by its static type alone.
                yield new SwitchingProvider(component, module, (EnumUtils) null);
            }
            case 16 -> {
                Objects.requireNonNull((TestFragment) target);
                yield new MembersInjectorFactory(component, module, 8, 0);
            }
            case 17 -> {
                Objects.requireNonNull((TriggersFragment) target);
                yield new ActivityInjector(component, module);
            }
            case 18 -> {
                Objects.requireNonNull((UrgentUpdateFragment) target);
                yield new SwitchingProvider(component, module, (TagFourth) null);
            }
            case 19 -> {
                Objects.requireNonNull((UserPortalFragment) target);
                yield new MembersInjectorFactory(component, module, 9, 0);
            }
            default -> {
                Objects.requireNonNull((WelcomeFragment) target);
                // The ConstructorTagK null picks the overload that delegates to the
                // ConstructorTagU form, which sets caseIndex 3, the WelcomeFragment branch.
                yield new FragmentMembersInjector2(component, module, (ConstructorTagK) null);
            }
        };
    }
}
