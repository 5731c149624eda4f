package PelneLor;

/**
 * Held by Multemedia_Fragments, which reads its data with JSONParser_Array.
 */
public class JSONParser {
}
