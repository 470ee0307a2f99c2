package org.opensourcephysics.tools;

/** Stand-in for the OSP resource loader; this model loads no resources. */
public class ResourceLoader {

	public static void addSearchPath(String path) {
	}
}
