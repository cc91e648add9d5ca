/*
 * Maps this module's data-bound layouts to their binding classes and back, for the androidx data
 * binding runtime that calls these DataBinderMapper overrides. A static SparseIntArray turns each
 * R.layout id into a local id from 1 to 74. getDataBinder switches on that local id, checks the
 * root view's tag string and builds the matching binding; one layout has a landscape variant,
 * which is chosen by its tag. getLayoutId goes the other way, from tag string to R.layout id,
 * through a HashMap held in a nested class, and convertBrIdToString resolves a fixed table of
 * binding variable ids to names. All tables are filled once in static initializers, and nothing in
 * this class writes to them afterwards.
 */
package com.zenmeno.tpms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.databinding.ActivityAboutBindingImpl;
import com.zenmeno.tpms.databinding.ActivityActivateAndProgrammeBindingImpl;
import com.zenmeno.tpms.databinding.ActivityActivateAndProgrammeBindingLandImpl;
import com.zenmeno.tpms.databinding.ActivityActivateAndProgrammeUsbBindingImpl;
import com.zenmeno.tpms.databinding.ActivityAppUpdateBindingImpl;
import com.zenmeno.tpms.databinding.ActivityAreaChooseBindingImpl;
import com.zenmeno.tpms.databinding.ActivityBleSearchBindingImpl;
import com.zenmeno.tpms.databinding.ActivityChatBindingImpl;
import com.zenmeno.tpms.databinding.ActivityChooseVehicleBindingImpl;
import com.zenmeno.tpms.databinding.ActivityDocumentBindingImpl;
import com.zenmeno.tpms.databinding.ActivityHelpBindingImpl;
import com.zenmeno.tpms.databinding.ActivityLoginBindingImpl;
import com.zenmeno.tpms.databinding.ActivityMainBindingImpl;
import com.zenmeno.tpms.databinding.ActivityMainNewBindingImpl;
import com.zenmeno.tpms.databinding.ActivityModifyPasswordBindingImpl;
import com.zenmeno.tpms.databinding.ActivityRegisterBindingImpl;
import com.zenmeno.tpms.databinding.ActivityRepairShopInformationBindingImpl;
import com.zenmeno.tpms.databinding.ActivitySearchBindingImpl;
import com.zenmeno.tpms.databinding.ActivitySplashBindingImpl;
import com.zenmeno.tpms.databinding.ActivityTpmsAcademyBindingImpl;
import com.zenmeno.tpms.databinding.ActivityUnitChooseBindingImpl;
import com.zenmeno.tpms.databinding.ActivityUpdateFirmwareBindingImpl;
import com.zenmeno.tpms.databinding.ActivityUserInfoBindingImpl;
import com.zenmeno.tpms.databinding.ActivityWebviewBindingImpl;
import com.zenmeno.tpms.databinding.DialogActivateHintBindingImpl;
import com.zenmeno.tpms.databinding.DialogChooseUnitBindingImpl;
import com.zenmeno.tpms.databinding.DialogInputIdBindingImpl;
import com.zenmeno.tpms.databinding.DialogProgrammeBindingImpl;
import com.zenmeno.tpms.databinding.DialogProgrammeHintBindingImpl;
import com.zenmeno.tpms.databinding.DialogProgrammeLoadingBindingImpl;
import com.zenmeno.tpms.databinding.DialogRingProgreesBindingImpl;
import com.zenmeno.tpms.databinding.FirmwareActivityBindingImpl;
import com.zenmeno.tpms.databinding.FirmwareDownloadActivityBindingImpl;
import com.zenmeno.tpms.databinding.FragmentActivateBindingImpl;
import com.zenmeno.tpms.databinding.FragmentActivateOrProgrammeBindingImpl;
import com.zenmeno.tpms.databinding.FragmentActivateOrProgrammeUsbBindingImpl;
import com.zenmeno.tpms.databinding.FragmentLearnBindingImpl;
import com.zenmeno.tpms.databinding.FragmentModelBindingImpl;
import com.zenmeno.tpms.databinding.FragmentMyreportBindingImpl;
import com.zenmeno.tpms.databinding.FragmentOeQueryBindingImpl;
import com.zenmeno.tpms.databinding.FragmentPdfViewBindingImpl;
import com.zenmeno.tpms.databinding.FragmentSettingBindingImpl;
import com.zenmeno.tpms.databinding.FragmentShopBindingImpl;
import com.zenmeno.tpms.databinding.FragmentTirePressureAllOrCommonBindingImpl;
import com.zenmeno.tpms.databinding.FragmentTirePressureBindingImpl;
import com.zenmeno.tpms.databinding.GridItemVehicleBindingImpl;
import com.zenmeno.tpms.databinding.HeaderAboutBindingImpl;
import com.zenmeno.tpms.databinding.Item5TireUiBindingImpl;
import com.zenmeno.tpms.databinding.ItemAreaChooseBindingImpl;
import com.zenmeno.tpms.databinding.ItemBindingImpl;
import com.zenmeno.tpms.databinding.ItemChooseVehicleBindingImpl;
import com.zenmeno.tpms.databinding.ItemChooseVehicleGuideBindingImpl;
import com.zenmeno.tpms.databinding.ItemFirmwareBindingImpl;
import com.zenmeno.tpms.databinding.ItemInputIdBindingImpl;
import com.zenmeno.tpms.databinding.ItemInputIdXBindingImpl;
import com.zenmeno.tpms.databinding.ItemLetterGuideBindingImpl;
import com.zenmeno.tpms.databinding.ItemMainFunctionBindingImpl;
import com.zenmeno.tpms.databinding.ItemOperationSkillsBindingImpl;
import com.zenmeno.tpms.databinding.ItemTabBindingImpl;
import com.zenmeno.tpms.databinding.ItemTireUiNormalBindingImpl;
import com.zenmeno.tpms.databinding.ItemTireUiNormalUsbBindingImpl;
import com.zenmeno.tpms.databinding.ItemTireUiTableBindingImpl;
import com.zenmeno.tpms.databinding.ItemTireUiTableUsbBindingImpl;
import com.zenmeno.tpms.databinding.ItemTpmsMenuAllBindingImpl;
import com.zenmeno.tpms.databinding.ItemUnitChooseBindingImpl;
import com.zenmeno.tpms.databinding.ItemUnitChooseDialogBindingImpl;
import com.zenmeno.tpms.databinding.ItemUnitChooseGroupBindingImpl;
import com.zenmeno.tpms.databinding.ItemUniversalSettingBindingImpl;
import com.zenmeno.tpms.databinding.ItemUniversalSettingHeaderBindingImpl;
import com.zenmeno.tpms.databinding.ItemVehicleBindingImpl;
import com.zenmeno.tpms.databinding.ItemVehicleHeaderBindingImpl;
import com.zenmeno.tpms.databinding.ItemVehicleModelTableBindingImpl;
import com.zenmeno.tpms.databinding.LayoutCommonDialogBindingImpl;
import com.zenmeno.tpms.databinding.ListBindingImpl;
import com.zenmeno.tpms.databinding.NavBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state, because every method reads only static tables. Any instance therefore
 * behaves the same as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder reads 0 as a layout it does not bind, so a layout given id 0 here could never
   * get a binding.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * One local id serves both the default file and the landscape file of
   * activity_activate_and_programme. The switch case for 2 tells the two apart by the view tag
   * rather than by a second id.
   */
  private static final int LAYOUT_ACTIVITYACTIVATEANDPROGRAMME = 2;

  /**
   * Local ids only need to be distinct positive ints. Java rejects duplicate case labels, and
   * getDataBinder accepts only values above 0. Renumbering changes nothing as long as the lookup
   * puts and the case labels both refer to these constants.
   */
  private static final int LAYOUT_ACTIVITYACTIVATEANDPROGRAMMEUSB = 3;

  private static final int LAYOUT_ACTIVITYAPPUPDATE = 4;

  private static final int LAYOUT_ACTIVITYAREACHOOSE = 5;

  private static final int LAYOUT_ACTIVITYBLESEARCH = 6;

  private static final int LAYOUT_ACTIVITYCHAT = 7;

  private static final int LAYOUT_ACTIVITYCHOOSEVEHICLE = 8;

  private static final int LAYOUT_ACTIVITYDOCUMENT = 9;

  private static final int LAYOUT_ACTIVITYHELP = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMAINNEW = 13;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 14;

  private static final int LAYOUT_ACTIVITYREGISTER = 15;

  private static final int LAYOUT_ACTIVITYREPAIRSHOPINFORMATION = 16;

  private static final int LAYOUT_ACTIVITYSEARCH = 17;

  private static final int LAYOUT_ACTIVITYSPLASH = 18;

  private static final int LAYOUT_ACTIVITYTPMSACADEMY = 19;

  private static final int LAYOUT_ACTIVITYUNITCHOOSE = 20;

  private static final int LAYOUT_ACTIVITYUPDATEFIRMWARE = 21;

  private static final int LAYOUT_ACTIVITYUSERINFO = 22;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 23;

  /**
   * The dialog layouts, 24 to 30, follow the activity layouts. getDataBinder binds each one with
   * the same single-tag check as the other layouts.
   */
  private static final int LAYOUT_DIALOGACTIVATEHINT = 24;

  private static final int LAYOUT_DIALOGCHOOSEUNIT = 25;

  private static final int LAYOUT_DIALOGINPUTID = 26;

  private static final int LAYOUT_DIALOGPROGRAMME = 27;

  private static final int LAYOUT_DIALOGPROGRAMMEHINT = 28;

  private static final int LAYOUT_DIALOGPROGRAMMELOADING = 29;

  private static final int LAYOUT_DIALOGRINGPROGREES = 30;

  /**
   * The numbering follows the layout file names in sorted order, which is why the firmware_
   * layouts come after the dialog_ ones. Only uniqueness and the positive range matter to lookups,
   * not this order.
   */
  private static final int LAYOUT_FIRMWAREACTIVITY = 31;

  private static final int LAYOUT_FIRMWAREDOWNLOADACTIVITY = 32;

  private static final int LAYOUT_FRAGMENTACTIVATE = 33;

  private static final int LAYOUT_FRAGMENTACTIVATEORPROGRAMME = 34;

  private static final int LAYOUT_FRAGMENTACTIVATEORPROGRAMMEUSB = 35;

  private static final int LAYOUT_FRAGMENTLEARN = 36;

  private static final int LAYOUT_FRAGMENTMODEL = 37;

  private static final int LAYOUT_FRAGMENTMYREPORT = 38;

  private static final int LAYOUT_FRAGMENTOEQUERY = 39;

  private static final int LAYOUT_FRAGMENTPDFVIEW = 40;

  private static final int LAYOUT_FRAGMENTSETTING = 41;

  private static final int LAYOUT_FRAGMENTSHOP = 42;

  /**
   * fragment_tire_pressure takes 43 and fragment_tire_pressure_all_or_common takes 44, since the
   * shorter name sorts first. The two are unrelated as far as this mapper is concerned.
   */
  private static final int LAYOUT_FRAGMENTTIREPRESSURE = 43;

  private static final int LAYOUT_FRAGMENTTIREPRESSUREALLORCOMMON = 44;

  private static final int LAYOUT_GRIDITEMVEHICLE = 45;

  private static final int LAYOUT_HEADERABOUT = 46;

  /**
   * item sits at 47, just before item_5_tire_ui at 48. Its accepted tag is layout/item_0: the file
   * name item plus the _0 suffix that every tag in getDataBinder carries.
   */
  private static final int LAYOUT_ITEM = 47;

  private static final int LAYOUT_ITEM5TIREUI = 48;

  private static final int LAYOUT_ITEMAREACHOOSE = 49;

  private static final int LAYOUT_ITEMCHOOSEVEHICLE = 50;

  private static final int LAYOUT_ITEMCHOOSEVEHICLEGUIDE = 51;

  private static final int LAYOUT_ITEMFIRMWARE = 52;

  private static final int LAYOUT_ITEMINPUTID = 53;

  private static final int LAYOUT_ITEMINPUTIDX = 54;

  private static final int LAYOUT_ITEMLETTERGUIDE = 55;

  private static final int LAYOUT_ITEMMAINFUNCTION = 56;

  private static final int LAYOUT_ITEMOPERATIONSKILLS = 57;

  private static final int LAYOUT_ITEMTAB = 58;

  /**
   * The tire UI item layouts come in pairs, 59/60 and 61/62, each plain layout beside a _usb
   * layout. Every layout in a pair has its own local id, tag and binding class.
   */
  private static final int LAYOUT_ITEMTIREUINORMAL = 59;

  private static final int LAYOUT_ITEMTIREUINORMALUSB = 60;

  private static final int LAYOUT_ITEMTIREUITABLE = 61;

  private static final int LAYOUT_ITEMTIREUITABLEUSB = 62;

  private static final int LAYOUT_ITEMTPMSMENUALL = 63;

  private static final int LAYOUT_ITEMUNITCHOOSE = 64;

  private static final int LAYOUT_ITEMUNITCHOOSEDIALOG = 65;

  private static final int LAYOUT_ITEMUNITCHOOSEGROUP = 66;

  private static final int LAYOUT_ITEMUNIVERSALSETTING = 67;

  private static final int LAYOUT_ITEMUNIVERSALSETTINGHEADER = 68;

  private static final int LAYOUT_ITEMVEHICLE = 69;

  private static final int LAYOUT_ITEMVEHICLEHEADER = 70;

  private static final int LAYOUT_ITEMVEHICLEMODELTABLE = 71;

  /**
   * layout_common_dialog gets 72 from its file name, not from being a dialog, so it is not grouped
   * with the dialog_ layouts at 24 to 30.
   */
  private static final int LAYOUT_LAYOUTCOMMONDIALOG = 72;

  private static final int LAYOUT_LIST = 73;

  /**
   * 74 is the highest local id and equals the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP. Adding
   * a layout means adding a new constant, a put below, a switch case in getDataBinder and a key in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_NAV = 74;

  /**
   * Keyed by R.layout resource id, with the local id as the value. It is sized for the 74 puts in
   * the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each put uses a different R.layout key, so no put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    // Only one entry exists for activity_activate_and_programme, although InnerLayoutIdLookup maps
    // two tag strings to it. Both tags resolve to this single R.layout id, and the landscape
    // choice is made later from the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activate_and_programme, LAYOUT_ACTIVITYACTIVATEANDPROGRAMME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activate_and_programme_usb, LAYOUT_ACTIVITYACTIVATEANDPROGRAMMEUSB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_update, LAYOUT_ACTIVITYAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_area_choose, LAYOUT_ACTIVITYAREACHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_search, LAYOUT_ACTIVITYBLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_vehicle, LAYOUT_ACTIVITYCHOOSEVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document, LAYOUT_ACTIVITYDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repair_shop_information, LAYOUT_ACTIVITYREPAIRSHOPINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tpms_academy, LAYOUT_ACTIVITYTPMSACADEMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_choose, LAYOUT_ACTIVITYUNITCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_firmware, LAYOUT_ACTIVITYUPDATEFIRMWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activate_hint, LAYOUT_DIALOGACTIVATEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_unit, LAYOUT_DIALOGCHOOSEUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_id, LAYOUT_DIALOGINPUTID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_programme, LAYOUT_DIALOGPROGRAMME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_programme_hint, LAYOUT_DIALOGPROGRAMMEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_programme_loading, LAYOUT_DIALOGPROGRAMMELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ring_progrees, LAYOUT_DIALOGRINGPROGREES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.firmware_activity, LAYOUT_FIRMWAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.firmware_download_activity, LAYOUT_FIRMWAREDOWNLOADACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate, LAYOUT_FRAGMENTACTIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate_or_programme, LAYOUT_FRAGMENTACTIVATEORPROGRAMME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate_or_programme_usb, LAYOUT_FRAGMENTACTIVATEORPROGRAMMEUSB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn, LAYOUT_FRAGMENTLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_model, LAYOUT_FRAGMENTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myreport, LAYOUT_FRAGMENTMYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oe_query, LAYOUT_FRAGMENTOEQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_view, LAYOUT_FRAGMENTPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tire_pressure, LAYOUT_FRAGMENTTIREPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tire_pressure_all_or_common, LAYOUT_FRAGMENTTIREPRESSUREALLORCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_vehicle, LAYOUT_GRIDITEMVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_about, LAYOUT_HEADERABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item, LAYOUT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_5_tire_ui, LAYOUT_ITEM5TIREUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_area_choose, LAYOUT_ITEMAREACHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_vehicle, LAYOUT_ITEMCHOOSEVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_vehicle_guide, LAYOUT_ITEMCHOOSEVEHICLEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_firmware, LAYOUT_ITEMFIRMWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_id, LAYOUT_ITEMINPUTID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_id_x, LAYOUT_ITEMINPUTIDX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_letter_guide, LAYOUT_ITEMLETTERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_function, LAYOUT_ITEMMAINFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_operation_skills, LAYOUT_ITEMOPERATIONSKILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab, LAYOUT_ITEMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tire_ui_normal, LAYOUT_ITEMTIREUINORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tire_ui_normal_usb, LAYOUT_ITEMTIREUINORMALUSB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tire_ui_table, LAYOUT_ITEMTIREUITABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tire_ui_table_usb, LAYOUT_ITEMTIREUITABLEUSB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tpms_menu_all, LAYOUT_ITEMTPMSMENUALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unit_choose, LAYOUT_ITEMUNITCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unit_choose_dialog, LAYOUT_ITEMUNITCHOOSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unit_choose_group, LAYOUT_ITEMUNITCHOOSEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_universal_setting, LAYOUT_ITEMUNIVERSALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_universal_setting_header, LAYOUT_ITEMUNIVERSALSETTINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle, LAYOUT_ITEMVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_header, LAYOUT_ITEMVEHICLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_model_table, LAYOUT_ITEMVEHICLEMODELTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_dialog, LAYOUT_LAYOUTCOMMONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list, LAYOUT_LIST);
    // The last put gives R.layout.nav the local id 74. A layout with no put here makes
    // getDataBinder return null, even if a case for its constant exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav, LAYOUT_NAV);
  }

  /**
   * Builds the binding for one inflated root view in three steps: R.layout id to local id, then
   * the tag check, then construction. It returns null only for a layout id absent from
   * INTERNAL_LAYOUT_ID_LOOKUP. For a known layout it either returns a new binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_chat yields 7 here, so the switch lands on LAYOUT_ACTIVITYCHAT. A
    // resource id with no put yields the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // When the local id is 0, the tag is never read. An untagged view of an unknown layout
    // therefore gets null rather than an exception.
    if(localizedLayoutId > 0) {
      // The tags accepted below have the form folder/file_0, for example layout/activity_help_0 or
      // layout-land/activity_activate_and_programme_0. The folder part is what separates the two
      // versions of activity_activate_and_programme.
      final Object tag = view.getTag();
      // For a known layout, a root view with no tag is an error, not a miss. The method throws
      // instead of returning null, so a caller cannot confuse it with a layout this mapper does
      // not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each local id from 1 to 74 has its own case, and each case either returns a binding or
      // throws. No known layout therefore reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal is on the left so that equals can take the Object tag directly. A
          // non-String tag, or a String naming another folder or file, makes equals false and
          // leads to the throw below.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // This throw means the layout id and the tag disagree, for example a view tagged
          // layout/activity_main_0 passed with the id of activity_about. The message includes the
          // tag that was received.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // This is the only case with two accepted tags: one for the file under layout-land and one
        // for the default layout folder, each built into its own binding class.
        case  LAYOUT_ACTIVITYACTIVATEANDPROGRAMME: {
          // Both tests are exact matches against distinct strings, so checking the landscape tag
          // first does not change which binding gets built.
          if ("layout-land/activity_activate_and_programme_0".equals(tag)) {
            // The Land binding class is chosen purely from the tag. It is built whenever the view
            // came from the layout-land file, and no other configuration check is made here.
            return new ActivityActivateAndProgrammeBindingLandImpl(component, view);
          }
          if ("layout/activity_activate_and_programme_0".equals(tag)) {
            return new ActivityActivateAndProgrammeBindingImpl(component, view);
          }
          // Only the two folders above are accepted for this file. A tag naming any other folder
          // throws here.
          throw new IllegalArgumentException("The tag for activity_activate_and_programme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVATEANDPROGRAMMEUSB: {
          if ("layout/activity_activate_and_programme_usb_0".equals(tag)) {
            return new ActivityActivateAndProgrammeUsbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activate_and_programme_usb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPUPDATE: {
          if ("layout/activity_app_update_0".equals(tag)) {
            return new ActivityAppUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAREACHOOSE: {
          if ("layout/activity_area_choose_0".equals(tag)) {
            return new ActivityAreaChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_area_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLESEARCH: {
          if ("layout/activity_ble_search_0".equals(tag)) {
            return new ActivityBleSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ble_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEVEHICLE: {
          if ("layout/activity_choose_vehicle_0".equals(tag)) {
            return new ActivityChooseVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENT: {
          if ("layout/activity_document_0".equals(tag)) {
            return new ActivityDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_main and activity_main_new are separate layouts with local ids 12 and 13 and
        // separate binding classes. A view tagged for one but passed with the other's id throws.
        case  LAYOUT_ACTIVITYMAINNEW: {
          if ("layout/activity_main_new_0".equals(tag)) {
            return new ActivityMainNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
          if ("layout/activity_modify_password_0".equals(tag)) {
            return new ActivityModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPAIRSHOPINFORMATION: {
          if ("layout/activity_repair_shop_information_0".equals(tag)) {
            return new ActivityRepairShopInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_repair_shop_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_tpms_academy maps to 19. The view must carry exactly
        // layout/activity_tpms_academy_0, or this case throws instead of building
        // ActivityTpmsAcademyBindingImpl.
        case  LAYOUT_ACTIVITYTPMSACADEMY: {
          if ("layout/activity_tpms_academy_0".equals(tag)) {
            return new ActivityTpmsAcademyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tpms_academy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITCHOOSE: {
          if ("layout/activity_unit_choose_0".equals(tag)) {
            return new ActivityUnitChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEFIRMWARE: {
          if ("layout/activity_update_firmware_0".equals(tag)) {
            return new ActivityUpdateFirmwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_firmware is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACTIVATEHINT: {
          if ("layout/dialog_activate_hint_0".equals(tag)) {
            return new DialogActivateHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_activate_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEUNIT: {
          if ("layout/dialog_choose_unit_0".equals(tag)) {
            return new DialogChooseUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_unit is invalid. Received: " + tag);
        }
        // dialog_input_id at 26 is unrelated here to item_input_id at 53 and item_input_id_x at
        // 54. Each has its own tag and binding class, and a tag from one is rejected by the
        // others.
        case  LAYOUT_DIALOGINPUTID: {
          if ("layout/dialog_input_id_0".equals(tag)) {
            return new DialogInputIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_id is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRAMME: {
          if ("layout/dialog_programme_0".equals(tag)) {
            return new DialogProgrammeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_programme is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRAMMEHINT: {
          if ("layout/dialog_programme_hint_0".equals(tag)) {
            return new DialogProgrammeHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_programme_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRAMMELOADING: {
          if ("layout/dialog_programme_loading_0".equals(tag)) {
            return new DialogProgrammeLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_programme_loading is invalid. Received: " + tag);
        }
        // Matching is exact and case-sensitive, so this literal must track the layout file name
        // character for character. Any rename of the file needs the same change here and in
        // InnerLayoutIdLookup.
        case  LAYOUT_DIALOGRINGPROGREES: {
          if ("layout/dialog_ring_progrees_0".equals(tag)) {
            return new DialogRingProgreesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ring_progrees is invalid. Received: " + tag);
        }
        case  LAYOUT_FIRMWAREACTIVITY: {
          if ("layout/firmware_activity_0".equals(tag)) {
            return new FirmwareActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for firmware_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FIRMWAREDOWNLOADACTIVITY: {
          if ("layout/firmware_download_activity_0".equals(tag)) {
            return new FirmwareDownloadActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for firmware_download_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATE: {
          if ("layout/fragment_activate_0".equals(tag)) {
            return new FragmentActivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATEORPROGRAMME: {
          if ("layout/fragment_activate_or_programme_0".equals(tag)) {
            return new FragmentActivateOrProgrammeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_or_programme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATEORPROGRAMMEUSB: {
          if ("layout/fragment_activate_or_programme_usb_0".equals(tag)) {
            return new FragmentActivateOrProgrammeUsbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_or_programme_usb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARN: {
          if ("layout/fragment_learn_0".equals(tag)) {
            return new FragmentLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learn is invalid. Received: " + tag);
        }
        // Example: R.layout.fragment_model maps to 37. Its binding is created from the same
        // component and view that reached getDataBinder, with nothing else passed in.
        case  LAYOUT_FRAGMENTMODEL: {
          if ("layout/fragment_model_0".equals(tag)) {
            return new FragmentModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_model is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYREPORT: {
          if ("layout/fragment_myreport_0".equals(tag)) {
            return new FragmentMyreportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myreport is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOEQUERY: {
          if ("layout/fragment_oe_query_0".equals(tag)) {
            return new FragmentOeQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oe_query is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFVIEW: {
          if ("layout/fragment_pdf_view_0".equals(tag)) {
            return new FragmentPdfViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        // Only the full tag layout/fragment_tire_pressure_0 matches here. The longer tag of
        // fragment_tire_pressure_all_or_common does not, because equals compares whole strings,
        // not prefixes.
        case  LAYOUT_FRAGMENTTIREPRESSURE: {
          if ("layout/fragment_tire_pressure_0".equals(tag)) {
            return new FragmentTirePressureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tire_pressure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIREPRESSUREALLORCOMMON: {
          if ("layout/fragment_tire_pressure_all_or_common_0".equals(tag)) {
            return new FragmentTirePressureAllOrCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tire_pressure_all_or_common is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDITEMVEHICLE: {
          if ("layout/grid_item_vehicle_0".equals(tag)) {
            return new GridItemVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_item_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERABOUT: {
          if ("layout/header_about_0".equals(tag)) {
            return new HeaderAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_about is invalid. Received: " + tag);
        }
        // Local id 47 accepts only layout/item_0. Tags of the other item_ layouts, such as
        // layout/item_tab_0, fail this whole-string match and throw if they arrive with this id.
        case  LAYOUT_ITEM: {
          if ("layout/item_0".equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM5TIREUI: {
          if ("layout/item_5_tire_ui_0".equals(tag)) {
            return new Item5TireUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_5_tire_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAREACHOOSE: {
          if ("layout/item_area_choose_0".equals(tag)) {
            return new ItemAreaChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_area_choose is invalid. Received: " + tag);
        }
        // item_choose_vehicle (50) and item_choose_vehicle_guide (51) are distinct layouts. Each
        // case accepts only its own tag.
        case  LAYOUT_ITEMCHOOSEVEHICLE: {
          if ("layout/item_choose_vehicle_0".equals(tag)) {
            return new ItemChooseVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEVEHICLEGUIDE: {
          if ("layout/item_choose_vehicle_guide_0".equals(tag)) {
            return new ItemChooseVehicleGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_vehicle_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFIRMWARE: {
          if ("layout/item_firmware_0".equals(tag)) {
            return new ItemFirmwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_firmware is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTID: {
          if ("layout/item_input_id_0".equals(tag)) {
            return new ItemInputIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_id is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTIDX: {
          if ("layout/item_input_id_x_0".equals(tag)) {
            return new ItemInputIdXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_id_x is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLETTERGUIDE: {
          if ("layout/item_letter_guide_0".equals(tag)) {
            return new ItemLetterGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_letter_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINFUNCTION: {
          if ("layout/item_main_function_0".equals(tag)) {
            return new ItemMainFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPERATIONSKILLS: {
          if ("layout/item_operation_skills_0".equals(tag)) {
            return new ItemOperationSkillsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_operation_skills is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAB: {
          if ("layout/item_tab_0".equals(tag)) {
            return new ItemTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIREUINORMAL: {
          if ("layout/item_tire_ui_normal_0".equals(tag)) {
            return new ItemTireUiNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tire_ui_normal is invalid. Received: " + tag);
        }
        // The _usb variant at 60 has its own tag and binding class, separate from
        // item_tire_ui_normal at 59. A normal-layout tag sent with this id throws.
        case  LAYOUT_ITEMTIREUINORMALUSB: {
          if ("layout/item_tire_ui_normal_usb_0".equals(tag)) {
            return new ItemTireUiNormalUsbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tire_ui_normal_usb is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIREUITABLE: {
          if ("layout/item_tire_ui_table_0".equals(tag)) {
            return new ItemTireUiTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tire_ui_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIREUITABLEUSB: {
          if ("layout/item_tire_ui_table_usb_0".equals(tag)) {
            return new ItemTireUiTableUsbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tire_ui_table_usb is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTPMSMENUALL: {
          if ("layout/item_tpms_menu_all_0".equals(tag)) {
            return new ItemTpmsMenuAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tpms_menu_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNITCHOOSE: {
          if ("layout/item_unit_choose_0".equals(tag)) {
            return new ItemUnitChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unit_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNITCHOOSEDIALOG: {
          if ("layout/item_unit_choose_dialog_0".equals(tag)) {
            return new ItemUnitChooseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unit_choose_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNITCHOOSEGROUP: {
          if ("layout/item_unit_choose_group_0".equals(tag)) {
            return new ItemUnitChooseGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unit_choose_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNIVERSALSETTING: {
          if ("layout/item_universal_setting_0".equals(tag)) {
            return new ItemUniversalSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_universal_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNIVERSALSETTINGHEADER: {
          if ("layout/item_universal_setting_header_0".equals(tag)) {
            return new ItemUniversalSettingHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_universal_setting_header is invalid. Received: " + tag);
        }
        // item_vehicle (69), item_vehicle_header (70) and item_vehicle_model_table (71) each map
        // to their own binding class. The tag must name the exact file.
        case  LAYOUT_ITEMVEHICLE: {
          if ("layout/item_vehicle_0".equals(tag)) {
            return new ItemVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLEHEADER: {
          if ("layout/item_vehicle_header_0".equals(tag)) {
            return new ItemVehicleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLEMODELTABLE: {
          if ("layout/item_vehicle_model_table_0".equals(tag)) {
            return new ItemVehicleModelTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_model_table is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONDIALOG: {
          if ("layout/layout_common_dialog_0".equals(tag)) {
            return new LayoutCommonDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_dialog is invalid. Received: " + tag);
        }
        // Local id 73, for the layout named list. The accepted tag is layout/list_0, and no other
        // tag builds ListBindingImpl.
        case  LAYOUT_LIST: {
          if ("layout/list_0".equals(tag)) {
            return new ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list is invalid. Received: " + tag);
        }
        // Local id 74 is the last case. With it, the switch covers every value the lookup table
        // can produce.
        case  LAYOUT_NAV: {
          if ("layout/nav_0".equals(tag)) {
            return new NavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id had no entry in INTERNAL_LAYOUT_ID_LOOKUP. The null tells
    // the caller that this mapper has no binding for that layout.
    return null;
  }

  /**
   * Overload for a binding given an array of root views. It validates the array, maps the layout
   * id and reads the first view's tag. For every input it either returns null or throws; none of
   * this module's layouts yields a binding through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload. A layout with no put gives 0, which skips the
    // tag read and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags on the other views in the array are not
      // consulted.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws, as in the single-view overload. This is
      // the only outcome here other than null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a branch in this switch. A known layout with a tagged first
      // view therefore falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    // Returned for a null or empty array, for an unknown layout id, and for any known layout whose
    // first view has a tag.
    return null;
  }

  /**
   * Resolves a tag string such as layout/activity_help_0 to its R.layout id, the reverse of the
   * tag checks in getDataBinder. A result of 0 means no match, since 0 is never a valid Android
   * resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so InnerLayoutIdLookup is not initialized on
    // this path.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what first initializes InnerLayoutIdLookup and fills its map. Both
    // layout-land/activity_activate_and_programme_0 and layout/activity_activate_and_programme_0
    // give R.layout.activity_activate_and_programme, while a tag with no key gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null. A missing key becomes 0 rather than a
    // NullPointerException from unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. For example, 3 gives
   * itemUiState and 0 gives _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so ids outside 0 to 9, including
    // negatives, give null. That null is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list holding new mapper instances. Callers never receive a list or
   * mapper object shared with an earlier call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three mappers added below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base-adapters mapper comes first, followed by the two library mappers under
    // com.evtavo.tt. A module whose layouts use data binding must appear here, or its layouts
    // get no mapper through this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evtavo.tt.ai.DataBinderMapperImpl());
    result.add(new com.evtavo.tt.baseres.DataBinderMapperImpl());
    return result;
  }

  /**
   * The id-to-name table lives in its own class, so it is built on the first call to
   * convertBrIdToString rather than when DataBinderMapperImpl itself is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the ten ids, 0 to 9, put below. The keys have no gaps, so any int in that range
     * has a name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is _all. The other names follow alphabetically, from content at 1 to user at 9.
      sKeys.put(0, "_all");
      sKeys.put(1, "content");
      sKeys.put(2, "frequency");
      sKeys.put(3, "itemUiState");
      sKeys.put(4, "manufacturer");
      sKeys.put(5, "partNumber");
      sKeys.put(6, "sensorNumber");
      sKeys.put(7, "showShare");
      sKeys.put(8, "treeUiState");
      // 9 is the highest id, so convertBrIdToString returns null for 10 and above.
      sKeys.put(9, "user");
    }
  }

  /**
   * The tag-to-layout map lives in its own class, so its 75 entries are built only when
   * getLayoutId first looks up a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 75 covers the 75 puts below. HashMap rounds it up to 128 buckets, with a
     * resize threshold of 96 at the default 0.75 load factor, so the map is not rehashed while it
     * fills.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(75);

    static {
      // Keys are the exact tag strings getDataBinder accepts, and values are the R.layout ids used
      // as keys in INTERNAL_LAYOUT_ID_LOOKUP. A tag found here therefore leads back to the switch
      // case that accepts it.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      // Two keys share the value R.layout.activity_activate_and_programme, which is why this map
      // has 75 entries for 74 layouts. The landscape key is put first, but HashMap order has no
      // effect on lookups.
      sKeys.put("layout-land/activity_activate_and_programme_0", R.layout.activity_activate_and_programme);
      sKeys.put("layout/activity_activate_and_programme_0", R.layout.activity_activate_and_programme);
      sKeys.put("layout/activity_activate_and_programme_usb_0", R.layout.activity_activate_and_programme_usb);
      sKeys.put("layout/activity_app_update_0", R.layout.activity_app_update);
      sKeys.put("layout/activity_area_choose_0", R.layout.activity_area_choose);
      sKeys.put("layout/activity_ble_search_0", R.layout.activity_ble_search);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_choose_vehicle_0", R.layout.activity_choose_vehicle);
      sKeys.put("layout/activity_document_0", R.layout.activity_document);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_new_0", R.layout.activity_main_new);
      sKeys.put("layout/activity_modify_password_0", R.layout.activity_modify_password);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_repair_shop_information_0", R.layout.activity_repair_shop_information);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_tpms_academy_0", R.layout.activity_tpms_academy);
      sKeys.put("layout/activity_unit_choose_0", R.layout.activity_unit_choose);
      sKeys.put("layout/activity_update_firmware_0", R.layout.activity_update_firmware);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/dialog_activate_hint_0", R.layout.dialog_activate_hint);
      sKeys.put("layout/dialog_choose_unit_0", R.layout.dialog_choose_unit);
      sKeys.put("layout/dialog_input_id_0", R.layout.dialog_input_id);
      sKeys.put("layout/dialog_programme_0", R.layout.dialog_programme);
      sKeys.put("layout/dialog_programme_hint_0", R.layout.dialog_programme_hint);
      sKeys.put("layout/dialog_programme_loading_0", R.layout.dialog_programme_loading);
      sKeys.put("layout/dialog_ring_progrees_0", R.layout.dialog_ring_progrees);
      sKeys.put("layout/firmware_activity_0", R.layout.firmware_activity);
      sKeys.put("layout/firmware_download_activity_0", R.layout.firmware_download_activity);
      sKeys.put("layout/fragment_activate_0", R.layout.fragment_activate);
      sKeys.put("layout/fragment_activate_or_programme_0", R.layout.fragment_activate_or_programme);
      sKeys.put("layout/fragment_activate_or_programme_usb_0", R.layout.fragment_activate_or_programme_usb);
      sKeys.put("layout/fragment_learn_0", R.layout.fragment_learn);
      sKeys.put("layout/fragment_model_0", R.layout.fragment_model);
      sKeys.put("layout/fragment_myreport_0", R.layout.fragment_myreport);
      sKeys.put("layout/fragment_oe_query_0", R.layout.fragment_oe_query);
      sKeys.put("layout/fragment_pdf_view_0", R.layout.fragment_pdf_view);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_tire_pressure_0", R.layout.fragment_tire_pressure);
      sKeys.put("layout/fragment_tire_pressure_all_or_common_0", R.layout.fragment_tire_pressure_all_or_common);
      sKeys.put("layout/grid_item_vehicle_0", R.layout.grid_item_vehicle);
      sKeys.put("layout/header_about_0", R.layout.header_about);
      // The key for the layout named item is layout/item_0. Every key here follows the same
      // folder/name_0 form as the literals in getDataBinder.
      sKeys.put("layout/item_0", R.layout.item);
      sKeys.put("layout/item_5_tire_ui_0", R.layout.item_5_tire_ui);
      sKeys.put("layout/item_area_choose_0", R.layout.item_area_choose);
      sKeys.put("layout/item_choose_vehicle_0", R.layout.item_choose_vehicle);
      sKeys.put("layout/item_choose_vehicle_guide_0", R.layout.item_choose_vehicle_guide);
      sKeys.put("layout/item_firmware_0", R.layout.item_firmware);
      sKeys.put("layout/item_input_id_0", R.layout.item_input_id);
      sKeys.put("layout/item_input_id_x_0", R.layout.item_input_id_x);
      sKeys.put("layout/item_letter_guide_0", R.layout.item_letter_guide);
      sKeys.put("layout/item_main_function_0", R.layout.item_main_function);
      sKeys.put("layout/item_operation_skills_0", R.layout.item_operation_skills);
      sKeys.put("layout/item_tab_0", R.layout.item_tab);
      sKeys.put("layout/item_tire_ui_normal_0", R.layout.item_tire_ui_normal);
      sKeys.put("layout/item_tire_ui_normal_usb_0", R.layout.item_tire_ui_normal_usb);
      sKeys.put("layout/item_tire_ui_table_0", R.layout.item_tire_ui_table);
      sKeys.put("layout/item_tire_ui_table_usb_0", R.layout.item_tire_ui_table_usb);
      sKeys.put("layout/item_tpms_menu_all_0", R.layout.item_tpms_menu_all);
      sKeys.put("layout/item_unit_choose_0", R.layout.item_unit_choose);
      sKeys.put("layout/item_unit_choose_dialog_0", R.layout.item_unit_choose_dialog);
      sKeys.put("layout/item_unit_choose_group_0", R.layout.item_unit_choose_group);
      sKeys.put("layout/item_universal_setting_0", R.layout.item_universal_setting);
      sKeys.put("layout/item_universal_setting_header_0", R.layout.item_universal_setting_header);
      sKeys.put("layout/item_vehicle_0", R.layout.item_vehicle);
      sKeys.put("layout/item_vehicle_header_0", R.layout.item_vehicle_header);
      sKeys.put("layout/item_vehicle_model_table_0", R.layout.item_vehicle_model_table);
      sKeys.put("layout/layout_common_dialog_0", R.layout.layout_common_dialog);
      sKeys.put("layout/list_0", R.layout.list);
      // Last of the 75 entries. A tag with no key here makes getLayoutId return 0.
      sKeys.put("layout/nav_0", R.layout.nav);
    }
  }
}
