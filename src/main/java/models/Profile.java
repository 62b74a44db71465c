package models;

public class Profile {
    // username, password and serverUrl stay Base64-encoded as stored.
    public String name, username, password, serverUrl;
}
