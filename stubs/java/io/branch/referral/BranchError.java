// Stand-in for the Branch SDK's error (no Branch service here: none is ever reported).
package io.branch.referral;

public class BranchError {
}
