// Stand-in for the Microsoft identity native-auth request provider (not in the common4j served here).
package nativeauth

class NativeAuthRequestProvider
