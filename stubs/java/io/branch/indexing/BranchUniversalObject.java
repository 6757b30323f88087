// Stand-in for the Branch SDK's content object: the opened link, if any.
package io.branch.indexing;

public class BranchUniversalObject {
    private final String canonicalUrl;

    public BranchUniversalObject(String canonicalUrl) {
        this.canonicalUrl = canonicalUrl;
    }

    @Override
    public String toString() {
        return "BranchUniversalObject{" + canonicalUrl + "}";
    }
}
