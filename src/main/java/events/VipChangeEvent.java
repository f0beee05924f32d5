package events;

/**
 * Posted on the event bus when the user's VIP state changes; BaseActivity and BaseFragment
 * subscribe to it.
 */
public final class VipChangeEvent {
}
