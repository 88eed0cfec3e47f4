package com.renvofen.lens.events;

/**
 * Parameter type of Util.buildContext, which builds an empty context map whatever it is given.
 */
public class ContextBuild {
}
