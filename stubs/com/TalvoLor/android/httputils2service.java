// Stand-in for the HttpUtils2 library module (not served by any registry): only its type is used.
package com.TalvoLor.android;

public class httputils2service {
}
