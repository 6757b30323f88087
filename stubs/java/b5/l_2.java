// Stand-in for the image-loading library's image loader (the library is not served), written from
// its caller (app.help.TutorialAdapter): b(request) queues a request. This stand-in loads nothing,
// so the target keeps the image its layout gives it.
package b5;

public final class l_2 {
    public final Object b(Object request) {
        return null;
    }
}
