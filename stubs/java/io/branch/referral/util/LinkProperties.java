// Stand-in for the Branch SDK's link properties (no link service here: none are ever filled).
package io.branch.referral.util;

public class LinkProperties {
}
