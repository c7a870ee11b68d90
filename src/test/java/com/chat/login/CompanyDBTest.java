/*
 * Checks how CompanyDB stores company configs under Robolectric: which fields make two rows the
 * same row, and the order queryDefault uses to pick a row. company is public and static, so other
 * test classes reuse it. It builds each CompanyConfig through Gson from JSON field names, the same
 * form the server sends.
 */
package com.chat.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.chat.base.entity.CompanyConfig;
import com.chat.login.db.CompanyDB;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CompanyDBTest {
    private final CompanyDB companyDB = new CompanyDB(RuntimeEnvironment.getApplication());

    public static CompanyConfig company(String name, String code, String appName, int isDefault) {
        // The values are joined into the JSON without escaping, so an argument that contains a
        // quote or a backslash would produce JSON that does not parse.
        return new Gson().fromJson("{\"company_name\":\"" + name + "\",\"company_code\":\"" + code
                + "\",\"app_name\":\"" + appName + "\",\"is_default\":" + isDefault + "}", CompanyConfig.class);
    }

    @Test
    public void theSameNameCodeAndAppNameOverwrites() {
        companyDB.insert(company("A", "1", "chat", 0));
        companyDB.insert(Arrays.asList(company("A", "1", "chat", 1), company("A", "1", "talk", 0), company("B", "1", "chat", 0)));
        // Four records are inserted but three rows remain. The first two match on name A, code 1
        // and app "chat", so the second replaces the first. "talk" and "B" each differ in one
        // field, so each adds a row.
        assertEquals(3, companyDB.queryAll().size());
        // The row that replaced the first one has is_default 1, and queryDefault now returns it.
        assertEquals(company("A", "1", "chat", 1).getDefault(), companyDB.queryDefault().getDefault());
    }

    @Test
    public void queryDefaultPrefersTheSelectedThenTheDefaultOne() {
        assertNull(companyDB.queryDefault());
        companyDB.insert(company("A", "1", "chat", 0));
        // When nothing is selected, a row with is_default 0 is not returned.
        assertNull(companyDB.queryDefault());
        companyDB.insert(company("B", "2", "chat", 1));
        assertEquals("2", companyDB.queryDefault().getCompanyCode());
        companyDB.selected(company("A", "1", "chat", 0));
        assertEquals("1", companyDB.querySelected().getCompanyCode());
        // Once A is selected, queryDefault returns A ahead of B, even though B has the default
        // flag.
        assertEquals("1", companyDB.queryDefault().getCompanyCode());
    }
}
