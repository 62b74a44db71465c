/*
 * Plain holder for one live_streams row, with every field kept as text.
 */
package models;

public class Channel {
    public String num, name, streamType, streamId, streamIcon, epgChannelId, added, categoryId, customSid, tvArchive,
            directSource, tvArchiveDuration;
}
