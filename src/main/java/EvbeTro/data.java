package EvbeTro;

/**
 * An entry of Global_Class.al_new.
 */
public class data {
}
