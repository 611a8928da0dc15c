/*
 * Builds a readable label for a media track from its Format, using string resources for each part.
 * getTrackName first settles a track type, either from the sample MIME type or, failing that, from
 * the codecs string and the size, channel and sample-rate fields. It then joins the parts for that
 * type: role, resolution and bitrate for video; language, channel layout and bitrate for audio;
 * language with role for anything else. Empty parts are dropped when joining, and an empty result
 * becomes the unknown-track string.
 */
package app.ui.format;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;

import app.media.common.Format;
import app.media.common.MimeTypes;

import androidx.media3.common.util.Util;

import su.xash.husky.R;

public final class TrackNameFormatter implements TrackNameProvider {
    public final Resources resources;

    public TrackNameFormatter(Resources resources) {
        // getClass() makes a null Resources fail at construction instead of at the first lookup.
        resources.getClass();
        this.resources = resources;
    }

    public final String getBitrateDescription(Format format) {
        int i = format.bitrate;
        // -1 marks an unknown bitrate and gives an empty part, which the joins then drop.
        if (i == -1) {
            return "";
        }
        // Converts to megabits for the format string: 2,500,000 becomes 2.5f.
        return this.resources.getString(R.string.exo_track_bitrate, Float.valueOf(i / 1000000.0f));
    }

    public final String getLanguageDescription(Format format) {
        String str;
        String displayName;
        String str2 = format.language;
        // An empty language code or "und" gives no language name.
        if (!TextUtils.isEmpty(str2) && !"und".equals(str2)) {
            int i = Util.SDK_INT;
            // Locale.forLanguageTag needs API 21, so older devices use the Locale constructor; the
            // display locale category is used only from API 24.
            Locale forLanguageTag = i >= 21 ? Locale.forLanguageTag(str2) : new Locale(str2);
            Locale locale = i >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            displayName = forLanguageTag.getDisplayName(locale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Upper-cases just the first code point so a surrogate pair stays whole,
                    // turning "english" into "English"; the catch leaves the name unchanged if the
                    // offset is out of range.
                    int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, offsetByCodePoints).toUpperCase(locale) + displayName.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException unused) {
                }
            }
        } else {
            displayName = "";
        }
        String roleFlagDescription = getRoleFlagDescription(format);
        String[] strArr = {displayName, roleFlagDescription};
        String str3 = "";
        // Joins the name and role with the list pattern and skips empty ones, so a track with
        // neither returns "" up to this point.
        for (int i2 = 0; i2 <= 1; i2++) {
            String str4 = strArr[i2];
            if (str4.length() > 0) {
                if (TextUtils.isEmpty(str3)) {
                    str3 = str4;
                } else {
                    str3 = this.resources.getString(R.string.exo_item_list, str3, str4);
                }
            }
        }
        // The label is used only when both the name and the role are empty.
        if (TextUtils.isEmpty(str3) && (str = format.label) != null && !TextUtils.isEmpty(str)) {
            str3 = str;
        }
        return str3;
    }

    @Override // app.ui.format.TrackNameProvider
    public final String getTrackName(Format format) {
        // -1 means the MIME type gave no type; the inference below sets 2 for video evidence and 1
        // for audio evidence.
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        int channelCount = format.channelCount;
        int height = format.height;
        int width = format.width;
        if (trackType == -1) {
            // No known sample type: infer it from the codecs and the video/audio properties
            String audioMimeType = null;
            String codecs = format.codecs;
            String videoMimeType;
            // The first codec whose MIME type is video leaves this block through the labelled
            // break, and reaching the end of the block sets videoMimeType to null.
            findVideo: {
                if (codecs != null) {
                    String[] codecArray;
                    if (TextUtils.isEmpty(codecs)) {
                        codecArray = new String[0];
                    } else {
                        // Splits on commas with any surrounding whitespace, and limit -1 keeps
                        // trailing empty entries; "avc1.64001F, mp4a.40.2" gives two entries.
                        codecArray = codecs.trim().split("(\\s*,\\s*)", -1);
                    }
                    int length = codecArray.length;
                    for (int i = 0; i < length; i++) {
                        videoMimeType = MimeTypes.getMediaMimeType(codecArray[i]);
                        if (videoMimeType != null && MimeTypes.isVideo(videoMimeType)) {
                            break findVideo;
                        }
                    }
                }
                videoMimeType = null;
            }
            // The codecs are scanned again for audio only when none of them is video.
            if (videoMimeType == null) {
                if (codecs != null) {
                    String[] codecArray;
                    if (TextUtils.isEmpty(codecs)) {
                        codecArray = new String[0];
                    } else {
                        codecArray = codecs.trim().split("(\\s*,\\s*)", -1);
                    }
                    int length = codecArray.length;
                    for (int i = 0; i < length; i++) {
                        String mimeType = MimeTypes.getMediaMimeType(codecArray[i]);
                        if (mimeType != null && MimeTypes.isAudio(mimeType)) {
                            audioMimeType = mimeType;
                            break;
                        }
                    }
                }
                // Without codec hints, a known width or height means video, a known channel count
                // or sample rate means audio, and none of these leaves the type unknown.
                if (audioMimeType == null) {
                    if (width != -1 || height != -1) {
                        trackType = 2;
                    } else if (channelCount == -1 && format.sampleRate == -1) {
                        trackType = -1;
                    } else {
                        trackType = 1;
                    }
                } else {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }
        String str = "";
        String name;
        if (trackType == 2) {
            // Resolution is added only when both width and height are known; otherwise that part
            // is empty and gets skipped.
            name = joinWithSeparator(getRoleFlagDescription(format),
                    width != -1 && height != -1
                    ? this.resources.getString(R.string.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(height)) : str,
                    getBitrateDescription(format));
        } else if (trackType == 1) {
            String[] strArr = new String[3];
            strArr[0] = getLanguageDescription(format);
            // Maps the channel count to a layout name: 1 mono, 2 stereo, 6 or 7 gives 5.1, 8 gives
            // 7.1, and any other positive count gives surround; an unknown count or one below 1
            // adds nothing.
            if (channelCount != -1 && channelCount >= 1) {
                if (channelCount != 1) {
                    if (channelCount != 2) {
                        if (channelCount != 6 && channelCount != 7) {
                            if (channelCount != 8) {
                                str = this.resources.getString(R.string.exo_track_surround);
                            } else {
                                str = this.resources.getString(R.string.exo_track_surround_7_point_1);
                            }
                        } else {
                            str = this.resources.getString(R.string.exo_track_surround_5_point_1);
                        }
                    } else {
                        str = this.resources.getString(R.string.exo_track_stereo);
                    }
                } else {
                    str = this.resources.getString(R.string.exo_track_mono);
                }
            }
            strArr[1] = str;
            strArr[2] = getBitrateDescription(format);
            name = joinWithSeparator(strArr);
        } else {
            name = getLanguageDescription(format);
        }
        // An empty name falls back to the unknown-track string.
        return name.length() == 0 ? this.resources.getString(R.string.exo_track_unknown) : name;
    }

    public final String getRoleFlagDescription(Format format) {
        int i = format.roleFlags;
        ArrayList arrayList = new ArrayList();
        // Each set role bit adds its name in a fixed order. Example: flags 2 | 8 give alternate,
        // then commentary, joined with the list pattern.
        if ((i & 2) != 0) {
            arrayList.add(this.resources.getString(R.string.exo_track_role_alternate));
        }
        if ((i & 4) != 0) {
            arrayList.add(this.resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((i & 8) != 0) {
            arrayList.add(this.resources.getString(R.string.exo_track_role_commentary));
        }
        // Mask 1088 is 1024 + 64, so either of those two bits adds the closed-captions name, and
        // only once.
        if ((i & 1088) != 0) {
            arrayList.add(this.resources.getString(R.string.exo_track_role_closed_captions));
        }
        String str = "";
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            String str2 = (String) arrayList.get(i2);
            if (str2.length() > 0) {
                if (TextUtils.isEmpty(str)) {
                    str = str2;
                } else {
                    str = this.resources.getString(R.string.exo_item_list, str, str2);
                }
            }
        }
        return str;
    }

    /**
     * Combines parts left to right with the list pattern, so a, b and c nest as pattern(pattern(a,
     * b), c); empty parts are skipped, and a null part throws NullPointerException.
     */
    public final String joinWithSeparator(String... items) {
        String str = "";
        for (String item : items) {
            if (item.length() > 0) {
                if (TextUtils.isEmpty(str)) {
                    str = item;
                } else {
                    str = this.resources.getString(R.string.exo_item_list, str, item);
                }
            }
        }
        return str;
    }
}
