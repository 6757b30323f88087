// Stand-in for FirebaseUI's provider config (FirebaseUI isn't on the build): a is the provider id.
package q7;

public class d_2 {
    public final String a;

    public d_2(String providerId) {
        this.a = providerId;
    }
}
