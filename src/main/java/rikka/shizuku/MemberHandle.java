/*
 * Declares final Member and Handle fields, both fixed at null.
 */
package rikka.shizuku;

import java.lang.reflect.Member;

public final class MemberHandle {
    private final Member member = null;
    private final Handle handle = null;

}
