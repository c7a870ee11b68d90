/*
 * Wraps one public list of TeenViewedData entries, which is null until assigned.
 */
package com.chat.uikit.setting.teen.net;

import java.util.ArrayList;

public class TeenResponse {
    public ArrayList<TeenViewedData> list;
}
