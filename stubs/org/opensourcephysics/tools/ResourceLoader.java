package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the OSP resource loader: keeps the paths where resources are looked for. */
public class ResourceLoader {

	private static final List<String> searchPaths = new ArrayList<String>();

	public static void addSearchPath(String path) {
		searchPaths.add(path);
	}
}
