package com.video.youtube.forward;

/** The starter module. Its process globals are run with those of the other modules; it holds nothing else. */
public class starter {
/**
 * Has no globals to set, so it only returns the empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
