package renlevik;

/**
 * Marks the object (HomeFragment) that the swipe date switcher tells about the range swiped to.
 */
public interface DateSelectionObserver {
}
