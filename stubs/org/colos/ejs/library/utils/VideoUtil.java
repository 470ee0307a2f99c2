package org.colos.ejs.library.utils;

/** Stand-in for the EJS runtime's video tool, which OSPRuntime.loadVideoTool leaves unloaded. */
public class VideoUtil {
}
