/*
 * Three user agent platform kinds: PC, Android and IOS.
 */
package app.platform

enum class UserAgentType() {
    PC, Android, IOS;
}
