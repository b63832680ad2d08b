/*
 * Holds one account's connection and contact details as plain mutable strings, together with the
 * Android Context supplied when the record is created. Every string field starts as null. Each one
 * is read or replaced either directly, since all fields are public, or through its matching getter
 * and setter, none of which checks or transforms the value.
 */
package app.scanner;

import android.content.Context;

public class AccountRecord {

  public String port;
  public String address;
  public String label;
  public String name;
  public String protocol;
  public String host;
  public String password;
  public String username;
  public String phone;
  public String email;
  /**
   * This is the only field the constructor sets and the only one that cannot be reassigned. It has
   * no getter, so callers read it directly.
   */
  public final Context settings;
  public String path;
  public String url;
  public String subtitle;
  public String token;

  public String key;

  /**
   * Takes the Context and leaves every string field null until a setter or direct assignment fills
   * it. The Context itself is not checked for null.
   */
  public AccountRecord(Context settings) {
    this.settings = settings;
  }

  public String getHost() {
    return host;
  }

  public void setHost(String host) {
    this.host = host;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getPort() {
    return port;
  }

  public void setPort(String port) {
    this.port = port;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getProtocol() {
    return protocol;
  }

  public void setProtocol(String protocol) {
    this.protocol = protocol;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getKey() {
    return key;
  }

  /**
   * Like every other setter, this stores the value exactly as given, and passing null clears it.
   */
  public void setKey(String key) {
    this.key = key;
  }

}
