// Stand-in for inBrain's Reward model (obfuscated): one reward for a completed survey; its amount is the app's.
package c.h.a.k0;

public class b_2 {
}
