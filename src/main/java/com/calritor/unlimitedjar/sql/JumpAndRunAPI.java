/*
 * Reads and writes each player's finished count in the profiles table, keyed by UUID string, over
 * the plugin's MySQL connection. getFinished underlies the other two methods. It returns -1 when
 * no row exists or the query fails, and setupFinished and addFinished use that value to choose
 * between inserting a row and keeping or updating the existing one. One shared instance is created
 * lazily by getInstance.
 */
package com.calritor.unlimitedjar.sql;

import com.calritor.unlimitedjar.Main;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class JumpAndRunAPI {

    /**
     * Created by the first getInstance call and reused after that.
     */
    private static JumpAndRunAPI instance;

    public void setupFinished(String uuid) {
        // A player who already has a row keeps it, so calling this again never resets the count to
        // 0.
        if (getFinished(uuid) != -1) return;

        try (PreparedStatement st = Main.getInstance().getMysql().getConnection().prepareStatement("INSERT INTO `profiles` (`uuid`, `finished`) VALUES (?, ?);")) {
            st.setString(1, uuid);
            st.setInt(2, 0);
            st.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a row, one is inserted at 1; otherwise the count is read again and written back plus
     * one, e.g. 4 becomes 5.
     */
    public void addFinished(String uuid) {
        if (getFinished(uuid) == -1) {
            try (PreparedStatement st = Main.getInstance().getMysql().getConnection().prepareStatement("INSERT INTO `profiles` (`uuid`, `finished`) VALUES (?, ?);")) {
                st.setString(1, uuid);
                st.setInt(2, 1);
                st.executeUpdate();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            try (PreparedStatement st = Main.getInstance().getMysql().getConnection().prepareStatement("UPDATE `profiles` SET `finished` = ? WHERE `uuid` = ?;")) {
                st.setInt(1, (getFinished(uuid) + 1));
                st.setString(2, uuid);
                st.executeUpdate();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public int getFinished(String uuid) {
        try (PreparedStatement st = Main.getInstance().getMysql().getConnection().prepareStatement("SELECT * FROM `profiles` WHERE `uuid` = ?;")) {
            st.setString(1, uuid);

            // Only the first matching row is read.
            ResultSet rs = st.executeQuery();
            if (rs.next()) {
                return rs.getInt("finished");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // -1 stands both for no row and for a SQL error, since the error is only printed.
        return -1;
    }

    public static JumpAndRunAPI getInstance() {
        if (instance == null) {
            instance = new JumpAndRunAPI();
        }
        return instance;
    }
}
