package PelneLor;

/**
 * The value type of Multimedia_Tab's tab map.
 */
public class TabInfo {
}
