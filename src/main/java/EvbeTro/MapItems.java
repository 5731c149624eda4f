package EvbeTro;

/**
 * An entry of Global_Class.map_list.
 */
public class MapItems {
}
