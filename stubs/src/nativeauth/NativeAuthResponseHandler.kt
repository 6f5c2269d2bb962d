// Stand-in for the Microsoft identity native-auth response handler (not in the common4j served here).
package nativeauth

class NativeAuthResponseHandler
