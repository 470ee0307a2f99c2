package org.colos.ejs.library.utils;

/** Stand-in for the EJS runtime's translation tool, which OSPRuntime.loadTranslatorTool leaves unloaded. */
public class TranslatorUtil {
}
