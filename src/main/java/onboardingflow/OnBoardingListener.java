package onboardingflow;

/** The host of the onboarding pages; a page calls it to move on to the next one. */
public interface OnBoardingListener {
    void goToNextPage();
}
