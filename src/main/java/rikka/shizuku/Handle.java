package rikka.shizuku;

/**
 * The handle type a MemberHandle keeps beside its Member.
 */
public class Handle {
}
