package app.resume;

/**
 * What a suspended bring-into-view loop (app.compose2.ResumeContinuation) keeps between resumes.
 */
public final class ResumeState {
}
