/*
 * Maps this module's layout resources to their generated binding classes and back. A layout
 * resource id is first turned into a small fixed number through INTERNAL_LAYOUT_ID_LOOKUP. That
 * number picks a case which checks the root view's tag string and then constructs the matching
 * binding implementation, with the cases split across getDataBinder and
 * internalGetViewDataBinding0. getLayoutId goes the other way, from a tag string to a layout
 * resource id, and convertBrIdToString turns a binding variable id into its name; each reads a
 * nested class whose table is built on first use. Layouts and ids absent from these tables give
 * null or 0 rather than an error, and collectDependencies names two further mappers.
 */
package com.brivarel.project;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.databinding.ActivityAccountInfoBindingImpl;
import com.brivarel.project.databinding.ActivityAudioCallBindingImpl;
import com.brivarel.project.databinding.ActivityBindPhoneBindingImpl;
import com.brivarel.project.databinding.ActivityConversationBindingImpl;
import com.brivarel.project.databinding.ActivityCountryBindingImpl;
import com.brivarel.project.databinding.ActivityCreateRuleBindingImpl;
import com.brivarel.project.databinding.ActivityCreateSpaceBindingImpl;
import com.brivarel.project.databinding.ActivityFragmentContainerBindingImpl;
import com.brivarel.project.databinding.ActivityHelloBindingImpl;
import com.brivarel.project.databinding.ActivityHelloGuideBindingImpl;
import com.brivarel.project.databinding.ActivityInviteGroupDetailBindingImpl;
import com.brivarel.project.databinding.ActivityLianmaiBindingImpl;
import com.brivarel.project.databinding.ActivityLoginBindingImpl;
import com.brivarel.project.databinding.ActivityMainBindingImpl;
import com.brivarel.project.databinding.ActivityMessageBindingImpl;
import com.brivarel.project.databinding.ActivityNearbyBindingImpl;
import com.brivarel.project.databinding.ActivityNewGuideBindingImpl;
import com.brivarel.project.databinding.ActivityNoticeBindingImpl;
import com.brivarel.project.databinding.ActivityPasswordBindingImpl;
import com.brivarel.project.databinding.ActivityPhotoPreivewBindingImpl;
import com.brivarel.project.databinding.ActivityRandomSpaceBindingImpl;
import com.brivarel.project.databinding.ActivitySearchBindingImpl;
import com.brivarel.project.databinding.ActivitySearchSpaceBindingImpl;
import com.brivarel.project.databinding.ActivitySettingBindingImpl;
import com.brivarel.project.databinding.ActivitySimpleBindingImpl;
import com.brivarel.project.databinding.ActivitySiriBindingImpl;
import com.brivarel.project.databinding.ActivitySpaceAnnalsBindingImpl;
import com.brivarel.project.databinding.ActivitySpaceAnnouncementEditBindingImpl;
import com.brivarel.project.databinding.ActivitySpaceRuleBindingImpl;
import com.brivarel.project.databinding.ActivitySplashBindingImpl;
import com.brivarel.project.databinding.ActivityUnsubscribeBindingImpl;
import com.brivarel.project.databinding.ChatHintItemBindingImpl;
import com.brivarel.project.databinding.ChatIntroductionItemBindingImpl;
import com.brivarel.project.databinding.ChatInvitationReciveItemBindingImpl;
import com.brivarel.project.databinding.ChatInvitationSendItemBindingImpl;
import com.brivarel.project.databinding.ChatInviteFriendItemBindingImpl;
import com.brivarel.project.databinding.ChatMenuTimerBindingImpl;
import com.brivarel.project.databinding.ChatMyImageItemBindingImpl;
import com.brivarel.project.databinding.ChatMyTextItemBindingImpl;
import com.brivarel.project.databinding.ChatMyVoiceItemBindingImpl;
import com.brivarel.project.databinding.ChatOtherImageItemBindingImpl;
import com.brivarel.project.databinding.ChatOtherTextItemBindingImpl;
import com.brivarel.project.databinding.ChatOtherVoiceItemBindingImpl;
import com.brivarel.project.databinding.ChatPokeItemBindingImpl;
import com.brivarel.project.databinding.ChatPopBindingImpl;
import com.brivarel.project.databinding.DialogPhoneAlreadyBindBindingImpl;
import com.brivarel.project.databinding.DialogPhoneUnbindBindingImpl;
import com.brivarel.project.databinding.DialogShareBindingImpl;
import com.brivarel.project.databinding.FragmentActionMenuBindingImpl;
import com.brivarel.project.databinding.FragmentActivitiesBindingImpl;
import com.brivarel.project.databinding.FragmentAlertBindingImpl;
import com.brivarel.project.databinding.FragmentAllMessagesBindingImpl;
import com.brivarel.project.databinding.FragmentCreateSpaceBindingImpl;
import com.brivarel.project.databinding.FragmentDropMenuBindingImpl;
import com.brivarel.project.databinding.FragmentEmojiBindingImpl;
import com.brivarel.project.databinding.FragmentGuideBindingImpl;
import com.brivarel.project.databinding.FragmentHomeBindingImpl;
import com.brivarel.project.databinding.FragmentHomeMyBindingImpl;
import com.brivarel.project.databinding.FragmentHomeRecommendBindingImpl;
import com.brivarel.project.databinding.FragmentIndicatorBindingImpl;
import com.brivarel.project.databinding.FragmentInputMoreBindingImpl;
import com.brivarel.project.databinding.FragmentLianmaiBindingImpl;
import com.brivarel.project.databinding.FragmentMainBindingImpl;
import com.brivarel.project.databinding.FragmentMentionedUserListBindingImpl;
import com.brivarel.project.databinding.FragmentMessageBoardBindingImpl;
import com.brivarel.project.databinding.FragmentMessagsBindingImpl;
import com.brivarel.project.databinding.FragmentMessagsTabBindingImpl;
import com.brivarel.project.databinding.FragmentMiniSpaceBindingImpl;
import com.brivarel.project.databinding.FragmentMoreBindingImpl;
import com.brivarel.project.databinding.FragmentOperationBindingImpl;
import com.brivarel.project.databinding.FragmentProfileBindingImpl;
import com.brivarel.project.databinding.FragmentRecommendSpaceBindingImpl;
import com.brivarel.project.databinding.FragmentRoomBindingImpl;
import com.brivarel.project.databinding.FragmentSearchActivitySpaceBindingImpl;
import com.brivarel.project.databinding.FragmentSearchPoiBindingImpl;
import com.brivarel.project.databinding.FragmentShareBaseBindingImpl;
import com.brivarel.project.databinding.FragmentShareSiriBindingImpl;
import com.brivarel.project.databinding.FragmentShareSpaceBindingImpl;
import com.brivarel.project.databinding.FragmentShareSpaceMessageListBindingImpl;
import com.brivarel.project.databinding.FragmentSpaceCeremonyBindingImpl;
import com.brivarel.project.databinding.FragmentSpaceMenuBindingImpl;
import com.brivarel.project.databinding.FragmentSpaceUserListBindingImpl;
import com.brivarel.project.databinding.FragmentSpacesBindingImpl;
import com.brivarel.project.databinding.GroupDetailItemUserBindingImpl;
import com.brivarel.project.databinding.GroupItemGroupBindingImpl;
import com.brivarel.project.databinding.GroupItemNewGroupBindingImpl;
import com.brivarel.project.databinding.ItemChatMessageBoardBindingImpl;
import com.brivarel.project.databinding.ItemInviteToUnlockBindingImpl;
import com.brivarel.project.databinding.ItemClapBackBindingImpl;
import com.brivarel.project.databinding.ItemClapBindingImpl;
import com.brivarel.project.databinding.ItemClearMemoryBindingImpl;
import com.brivarel.project.databinding.ItemCreateGroupBindingImpl;
import com.brivarel.project.databinding.ItemCreateSpaceRuleItemBindingImpl;
import com.brivarel.project.databinding.ItemDefaultBindingImpl;
import com.brivarel.project.databinding.ItemHugItemBindingImpl;
import com.brivarel.project.databinding.ItemLeaveMessageBindingImpl;
import com.brivarel.project.databinding.ItemLeaveMessageFakeLikedBindingImpl;
import com.brivarel.project.databinding.ItemLeaveMessageLikeBindingImpl;
import com.brivarel.project.databinding.ItemLeaveMessageLikedBindingImpl;
import com.brivarel.project.databinding.ItemLeaveMessageSearchBindingImpl;
import com.brivarel.project.databinding.ItemLikeSpaceBindingImpl;
import com.brivarel.project.databinding.ItemMenuMoreBindingImpl;
import com.brivarel.project.databinding.ItemMyCallTerminateBindingImpl;
import com.brivarel.project.databinding.ItemMySpaceBindingImpl;
import com.brivarel.project.databinding.ItemMyVideoBindingImpl;
import com.brivarel.project.databinding.ItemNormalSpaceBindingImpl;
import com.brivarel.project.databinding.ItemNoticeMessageBindingImpl;
import com.brivarel.project.databinding.ItemOtherCallTerminateBindingImpl;
import com.brivarel.project.databinding.ItemOtherVideoBindingImpl;
import com.brivarel.project.databinding.ItemRandomSpaceBindingImpl;
import com.brivarel.project.databinding.ItemRecommendExitSpaceBindingImpl;
import com.brivarel.project.databinding.ItemRecommendSpaceSearchBindingImpl;
import com.brivarel.project.databinding.ItemRobotMessageBindingImpl;
import com.brivarel.project.databinding.ItemSeachActionBindingImpl;
import com.brivarel.project.databinding.ItemSeachBookBindingImpl;
import com.brivarel.project.databinding.ItemSettingNightModeBindingImpl;
import com.brivarel.project.databinding.ItemSiriInitCommandBindingImpl;
import com.brivarel.project.databinding.ItemSiriPlayBindingImpl;
import com.brivarel.project.databinding.ItemSiriRightMsgBindingImpl;
import com.brivarel.project.databinding.ItemSiriSystemMsgBindingImpl;
import com.brivarel.project.databinding.ItemSpaceAnnalsUserBindingImpl;
import com.brivarel.project.databinding.ItemSpaceLikeBindingImpl;
import com.brivarel.project.databinding.ItemSpaceLikedBindingImpl;
import com.brivarel.project.databinding.ItemSpaceMessageBindingImpl;
import com.brivarel.project.databinding.ItemTextBindingImpl;
import com.brivarel.project.databinding.ItemUserBindingImpl;
import com.brivarel.project.databinding.ItemViewAccountInfoBindingImpl;
import com.brivarel.project.databinding.ItemViewMoreBindingImpl;
import com.brivarel.project.databinding.ItemViewMsgBoardBindingImpl;
import com.brivarel.project.databinding.ItemViewNearbyBindingImpl;
import com.brivarel.project.databinding.ItemViewSearchMusicBindingImpl;
import com.brivarel.project.databinding.ItemViewSearchPoiBindingImpl;
import com.brivarel.project.databinding.LayoutActionBarBindingImpl;
import com.brivarel.project.databinding.LayoutShareAcrtivityBindingImpl;
import com.brivarel.project.databinding.LayoutShareProfileBindingImpl;
import com.brivarel.project.databinding.LayoutSimpleRefreshBindingImpl;
import com.brivarel.project.databinding.MessageItemBindingImpl;
import com.brivarel.project.databinding.NoticeItemBindingImpl;
import com.brivarel.project.databinding.SimpleListBindingImpl;
import com.brivarel.project.databinding.ViewholderProfileTopBindingImpl;
import com.brivarel.project.databinding.ViewholderSpaceBindingImpl;
import com.brivarel.project.databinding.ViewholderUserInfoTopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that have to agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case whose tag string and binding class match it, and a put
 * into InnerLayoutIdLookup. If the tag string in a case differs from the key in
 * InnerLayoutIdLookup, getDataBinder and getLayoutId disagree about that layout. If a put is left
 * out of INTERNAL_LAYOUT_ID_LOOKUP, the case exists but can never be reached.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 142 and must be unique and above 0. A lookup that misses returns 0,
   * and getDataBinder reads 0 as "not ours". Ids 1 to 50 are handled in getDataBinder's own
   * switch, and ids 51 and up in internalGetViewDataBinding0. A new id needs a case in one of the
   * two, or it silently yields null.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTINFO = 1;

  private static final int LAYOUT_ACTIVITYAUDIOCALL = 2;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 3;

  private static final int LAYOUT_ACTIVITYCONVERSATION = 4;

  private static final int LAYOUT_ACTIVITYCOUNTRY = 5;

  private static final int LAYOUT_ACTIVITYCREATERULE = 6;

  private static final int LAYOUT_ACTIVITYCREATESPACE = 7;

  private static final int LAYOUT_ACTIVITYFRAGMENTCONTAINER = 8;

  private static final int LAYOUT_ACTIVITYHELLO = 9;

  private static final int LAYOUT_ACTIVITYHELLOGUIDE = 10;

  private static final int LAYOUT_ACTIVITYINVITEGROUPDETAIL = 11;

  private static final int LAYOUT_ACTIVITYLIANMAI = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMESSAGE = 15;

  private static final int LAYOUT_ACTIVITYNEARBY = 16;

  private static final int LAYOUT_ACTIVITYNEWGUIDE = 17;

  private static final int LAYOUT_ACTIVITYNOTICE = 18;

  private static final int LAYOUT_ACTIVITYPASSWORD = 19;

  private static final int LAYOUT_ACTIVITYPHOTOPREIVEW = 20;

  private static final int LAYOUT_ACTIVITYRANDOMSPACE = 21;

  private static final int LAYOUT_ACTIVITYSEARCH = 22;

  private static final int LAYOUT_ACTIVITYSEARCHSPACE = 23;

  private static final int LAYOUT_ACTIVITYSETTING = 24;

  private static final int LAYOUT_ACTIVITYSIMPLE = 25;

  private static final int LAYOUT_ACTIVITYSPACEANNALS = 26;

  private static final int LAYOUT_ACTIVITYSPACEANNOUNCEMENTEDIT = 27;

  private static final int LAYOUT_ACTIVITYSPACERULE = 28;

  private static final int LAYOUT_ACTIVITYSPLASH = 29;

  private static final int LAYOUT_ACTIVITYUNSUBSCRIBE = 30;

  /**
   * Ids 31 to 44 are the chat layouts. Like the activity layouts before them, they are handled in
   * getDataBinder's own switch.
   */
  private static final int LAYOUT_CHATHINTITEM = 31;

  private static final int LAYOUT_CHATINTRODUCTIONITEM = 32;

  private static final int LAYOUT_CHATINVITATIONRECIVEITEM = 33;

  private static final int LAYOUT_CHATINVITATIONSENDITEM = 34;

  private static final int LAYOUT_CHATINVITEFRIENDITEM = 35;

  private static final int LAYOUT_CHATMENUTIMER = 36;

  private static final int LAYOUT_CHATMYIMAGEITEM = 37;

  private static final int LAYOUT_CHATMYTEXTITEM = 38;

  private static final int LAYOUT_CHATMYVOICEITEM = 39;

  private static final int LAYOUT_CHATOTHERIMAGEITEM = 40;

  private static final int LAYOUT_CHATOTHERTEXTITEM = 41;

  private static final int LAYOUT_CHATOTHERVOICEITEM = 42;

  private static final int LAYOUT_CHATPOKEITEM = 43;

  private static final int LAYOUT_CHATPOP = 44;

  /**
   * Ids 45 to 47 are dialog layouts. The mapper treats them exactly like activity or list-item
   * layouts; only the tag string and the binding class differ.
   */
  private static final int LAYOUT_DIALOGPHONEALREADYBIND = 45;

  private static final int LAYOUT_DIALOGPHONEUNBIND = 46;

  private static final int LAYOUT_DIALOGSHARE = 47;

  private static final int LAYOUT_FRAGMENTACTIONMENU = 48;

  private static final int LAYOUT_FRAGMENTACTIVITIES = 49;

  /**
   * 50 is the last constant whose case is written in getDataBinder. Which switch holds a case
   * depends on where the case is written, not on its value, so renumbering a constant does not
   * move its case.
   */
  private static final int LAYOUT_FRAGMENTALERT = 50;

  /**
   * This is the first id whose case sits in internalGetViewDataBinding0. getDataBinder reaches
   * that method for 51 only after its own switch finds no matching case.
   */
  private static final int LAYOUT_FRAGMENTALLMESSAGES = 51;

  private static final int LAYOUT_FRAGMENTCREATESPACE = 52;

  private static final int LAYOUT_FRAGMENTDROPMENU = 53;

  private static final int LAYOUT_FRAGMENTEMOJI = 54;

  private static final int LAYOUT_FRAGMENTGUIDE = 55;

  private static final int LAYOUT_FRAGMENTHOME = 56;

  private static final int LAYOUT_FRAGMENTHOMEMY = 57;

  private static final int LAYOUT_FRAGMENTHOMERECOMMEND = 58;

  private static final int LAYOUT_FRAGMENTINDICATOR = 59;

  private static final int LAYOUT_FRAGMENTINPUTMORE = 60;

  private static final int LAYOUT_FRAGMENTLIANMAI = 61;

  private static final int LAYOUT_FRAGMENTMAIN = 62;

  private static final int LAYOUT_FRAGMENTMENTIONEDUSERLIST = 63;

  private static final int LAYOUT_FRAGMENTMESSAGEBOARD = 64;

  private static final int LAYOUT_FRAGMENTMESSAGS = 65;

  private static final int LAYOUT_FRAGMENTMESSAGSTAB = 66;

  private static final int LAYOUT_FRAGMENTMINISPACE = 67;

  private static final int LAYOUT_FRAGMENTMORE = 68;

  private static final int LAYOUT_FRAGMENTOPERATION = 69;

  private static final int LAYOUT_FRAGMENTPROFILE = 70;

  private static final int LAYOUT_FRAGMENTRECOMMENDSPACE = 71;

  private static final int LAYOUT_FRAGMENTROOM = 72;

  private static final int LAYOUT_FRAGMENTSEARCHPOI = 73;

  private static final int LAYOUT_FRAGMENTSHAREBASE = 74;

  private static final int LAYOUT_FRAGMENTSHARESPACE = 75;

  private static final int LAYOUT_FRAGMENTSHARESPACEMESSAGELIST = 76;

  private static final int LAYOUT_FRAGMENTSPACECEREMONY = 77;

  private static final int LAYOUT_FRAGMENTSPACEMENU = 78;

  /**
   * This constant is declared ahead of LAYOUT_FRAGMENTSPACEUSERLIST but numbered one above it.
   * Both the lookup put and the case refer to the name, so only distinct values matter and
   * declaration order carries no meaning.
   */
  private static final int LAYOUT_FRAGMENTSPACES = 80;

  private static final int LAYOUT_FRAGMENTSPACEUSERLIST = 79;

  private static final int LAYOUT_GROUPDETAILITEMUSER = 81;

  private static final int LAYOUT_GROUPITEMGROUP = 82;

  private static final int LAYOUT_GROUPITEMNEWGROUP = 83;

  private static final int LAYOUT_ITEMCLAP = 84;

  private static final int LAYOUT_ITEMCLAPBACK = 85;

  private static final int LAYOUT_ITEMCLEARMEMORY = 86;

  private static final int LAYOUT_ITEMCREATEGROUP = 87;

  private static final int LAYOUT_ITEMCREATESPACERULEITEM = 88;

  private static final int LAYOUT_ITEMDEFAULT = 89;

  private static final int LAYOUT_ITEMHUGITEM = 90;

  private static final int LAYOUT_ITEMLEAVEMESSAGE = 91;

  private static final int LAYOUT_ITEMLEAVEMESSAGEFAKELIKED = 92;

  private static final int LAYOUT_ITEMLEAVEMESSAGELIKE = 93;

  private static final int LAYOUT_ITEMLEAVEMESSAGELIKED = 94;

  private static final int LAYOUT_ITEMLEAVEMESSAGESEARCH = 95;

  private static final int LAYOUT_ITEMLIKESPACE = 96;

  private static final int LAYOUT_ITEMMENUMORE = 97;

  private static final int LAYOUT_ITEMMYCALLTERMINATE = 98;

  private static final int LAYOUT_ITEMMYSPACE = 99;

  private static final int LAYOUT_ITEMMYVIDEO = 100;

  private static final int LAYOUT_ITEMNORMALSPACE = 101;

  private static final int LAYOUT_ITEMNOTICEMESSAGE = 102;

  private static final int LAYOUT_ITEMOTHERCALLTERMINATE = 103;

  private static final int LAYOUT_ITEMOTHERVIDEO = 104;

  private static final int LAYOUT_ITEMRANDOMSPACE = 105;

  private static final int LAYOUT_ITEMRECOMMENDEXITSPACE = 106;

  private static final int LAYOUT_ITEMRECOMMENDSPACESEARCH = 107;

  private static final int LAYOUT_ITEMROBOTMESSAGE = 108;

  private static final int LAYOUT_ITEMSEACHACTION = 109;

  private static final int LAYOUT_ITEMSEACHBOOK = 110;

  private static final int LAYOUT_ITEMSETTINGNIGHTMODE = 111;

  private static final int LAYOUT_ITEMSPACEANNALSUSER = 112;

  private static final int LAYOUT_ITEMSPACELIKE = 113;

  private static final int LAYOUT_ITEMSPACELIKED = 114;

  private static final int LAYOUT_ITEMSPACEMESSAGE = 115;

  private static final int LAYOUT_ITEMTEXT = 116;

  private static final int LAYOUT_ITEMUSER = 117;

  private static final int LAYOUT_ITEMVIEWACCOUNTINFO = 118;

  private static final int LAYOUT_ITEMVIEWMORE = 119;

  private static final int LAYOUT_ITEMVIEWMSGBOARD = 120;

  private static final int LAYOUT_ITEMVIEWNEARBY = 121;

  private static final int LAYOUT_ITEMVIEWSEARCHMUSIC = 122;

  private static final int LAYOUT_ITEMVIEWSEARCHPOI = 123;

  private static final int LAYOUT_LAYOUTACTIONBAR = 124;

  private static final int LAYOUT_LAYOUTSHAREACRTIVITY = 125;

  private static final int LAYOUT_LAYOUTSHAREPROFILE = 126;

  private static final int LAYOUT_LAYOUTSIMPLEREFRESH = 127;

  private static final int LAYOUT_MESSAGEITEM = 128;

  private static final int LAYOUT_NOTICEITEM = 129;

  private static final int LAYOUT_SIMPLELIST = 130;

  private static final int LAYOUT_VIEWHOLDERPROFILETOP = 131;

  private static final int LAYOUT_VIEWHOLDERSPACE = 132;

  private static final int LAYOUT_VIEWHOLDERUSERINFOTOP = 133;

  /**
   * Ids 134 to 142 come after the mostly alphabetical run that ends at 133, so a layout's place in
   * that ordering does not give its id. All nine of these cases live in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMCHATMESSAGEBOARD = 134;

  private static final int LAYOUT_FRAGMENTSEARCHACTIVITYSPACE = 135;

  private static final int LAYOUT_FRAGMENTSHARESIRI = 136;

  private static final int LAYOUT_ACTIVITYSIRI = 137;

  private static final int LAYOUT_ITEMSIRISYSTEMMSG = 138;

  private static final int LAYOUT_ITEMSIRIINITCOMMAND = 139;

  private static final int LAYOUT_ITEMSIRIPLAY = 140;

  private static final int LAYOUT_ITEMSIRIRIGHTMSG = 141;

  /**
   * 142 is the highest id and equals the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup.sKeys. Both containers grow on their own, so a 143rd layout without
   * raising those numbers costs a resize, not correctness.
   */
  private static final int LAYOUT_ITEMINVITETOUNLOCK = 142;

  /**
   * The initial capacity of 142 matches the number of entries put below. It keys on R.layout ids,
   * which are assigned at build time, so the internal numbers above are what keep the switch cases
   * constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(142);

  static {
    // Keys are resource ids and values are internal ids. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so the order of these puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_info, LAYOUT_ACTIVITYACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_call, LAYOUT_ACTIVITYAUDIOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country, LAYOUT_ACTIVITYCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_rule, LAYOUT_ACTIVITYCREATERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_space, LAYOUT_ACTIVITYCREATESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_container, LAYOUT_ACTIVITYFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hello, LAYOUT_ACTIVITYHELLO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hello_guide, LAYOUT_ACTIVITYHELLOGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_group_detail, LAYOUT_ACTIVITYINVITEGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lianmai, LAYOUT_ACTIVITYLIANMAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nearby, LAYOUT_ACTIVITYNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_guide, LAYOUT_ACTIVITYNEWGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_preivew, LAYOUT_ACTIVITYPHOTOPREIVEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_random_space, LAYOUT_ACTIVITYRANDOMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_space, LAYOUT_ACTIVITYSEARCHSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple, LAYOUT_ACTIVITYSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_space_annals, LAYOUT_ACTIVITYSPACEANNALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_space_announcement_edit, LAYOUT_ACTIVITYSPACEANNOUNCEMENTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_space_rule, LAYOUT_ACTIVITYSPACERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unsubscribe, LAYOUT_ACTIVITYUNSUBSCRIBE);
    // Chat layouts start here with id 31. They are put in the same order as their constants, but
    // the order is only for readability.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_hint_item, LAYOUT_CHATHINTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_introduction_item, LAYOUT_CHATINTRODUCTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_invitation_recive_item, LAYOUT_CHATINVITATIONRECIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_invitation_send_item, LAYOUT_CHATINVITATIONSENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_invite_friend_item, LAYOUT_CHATINVITEFRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_menu_timer, LAYOUT_CHATMENUTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_my_image_item, LAYOUT_CHATMYIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_my_text_item, LAYOUT_CHATMYTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_my_voice_item, LAYOUT_CHATMYVOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_other_image_item, LAYOUT_CHATOTHERIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_other_text_item, LAYOUT_CHATOTHERTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_other_voice_item, LAYOUT_CHATOTHERVOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_poke_item, LAYOUT_CHATPOKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_pop, LAYOUT_CHATPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_phone_already_bind, LAYOUT_DIALOGPHONEALREADYBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_phone_unbind, LAYOUT_DIALOGPHONEUNBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    // Only the first three fragment layouts, ids 48 to 50, resolve in getDataBinder's own switch;
    // the fragments that follow are handled in internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_menu, LAYOUT_FRAGMENTACTIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activities, LAYOUT_FRAGMENTACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alert, LAYOUT_FRAGMENTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_messages, LAYOUT_FRAGMENTALLMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_space, LAYOUT_FRAGMENTCREATESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drop_menu, LAYOUT_FRAGMENTDROPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emoji, LAYOUT_FRAGMENTEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_my, LAYOUT_FRAGMENTHOMEMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_recommend, LAYOUT_FRAGMENTHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_indicator, LAYOUT_FRAGMENTINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_more, LAYOUT_FRAGMENTINPUTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lianmai, LAYOUT_FRAGMENTLIANMAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mentioned_user_list, LAYOUT_FRAGMENTMENTIONEDUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_board, LAYOUT_FRAGMENTMESSAGEBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messags, LAYOUT_FRAGMENTMESSAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messags_tab, LAYOUT_FRAGMENTMESSAGSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mini_space, LAYOUT_FRAGMENTMINISPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation, LAYOUT_FRAGMENTOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_space, LAYOUT_FRAGMENTRECOMMENDSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room, LAYOUT_FRAGMENTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_poi, LAYOUT_FRAGMENTSEARCHPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_base, LAYOUT_FRAGMENTSHAREBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_space, LAYOUT_FRAGMENTSHARESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_space_message_list, LAYOUT_FRAGMENTSHARESPACEMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_space_ceremony, LAYOUT_FRAGMENTSPACECEREMONY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_space_menu, LAYOUT_FRAGMENTSPACEMENU);
    // fragment_space_user_list is put before fragment_spaces, which follows their values 79 and 80
    // rather than the declaration order of the two constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_space_user_list, LAYOUT_FRAGMENTSPACEUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spaces, LAYOUT_FRAGMENTSPACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_detail_item_user, LAYOUT_GROUPDETAILITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_item_group, LAYOUT_GROUPITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_item_new_group, LAYOUT_GROUPITEMNEWGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clap, LAYOUT_ITEMCLAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clap_back, LAYOUT_ITEMCLAPBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clear_memory, LAYOUT_ITEMCLEARMEMORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_group, LAYOUT_ITEMCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_space_rule_item, LAYOUT_ITEMCREATESPACERULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_default, LAYOUT_ITEMDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hug_item, LAYOUT_ITEMHUGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leave_message, LAYOUT_ITEMLEAVEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leave_message_fake_liked, LAYOUT_ITEMLEAVEMESSAGEFAKELIKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leave_message_like, LAYOUT_ITEMLEAVEMESSAGELIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leave_message_liked, LAYOUT_ITEMLEAVEMESSAGELIKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leave_message_search, LAYOUT_ITEMLEAVEMESSAGESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_like_space, LAYOUT_ITEMLIKESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_more, LAYOUT_ITEMMENUMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_call_terminate, LAYOUT_ITEMMYCALLTERMINATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_space, LAYOUT_ITEMMYSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_video, LAYOUT_ITEMMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_normal_space, LAYOUT_ITEMNORMALSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_message, LAYOUT_ITEMNOTICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_call_terminate, LAYOUT_ITEMOTHERCALLTERMINATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_video, LAYOUT_ITEMOTHERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_random_space, LAYOUT_ITEMRANDOMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_exit_space, LAYOUT_ITEMRECOMMENDEXITSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_space_search, LAYOUT_ITEMRECOMMENDSPACESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_robot_message, LAYOUT_ITEMROBOTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seach_action, LAYOUT_ITEMSEACHACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seach_book, LAYOUT_ITEMSEACHBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_night_mode, LAYOUT_ITEMSETTINGNIGHTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_space_annals_user, LAYOUT_ITEMSPACEANNALSUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_space_like, LAYOUT_ITEMSPACELIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_space_liked, LAYOUT_ITEMSPACELIKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_space_message, LAYOUT_ITEMSPACEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_account_info, LAYOUT_ITEMVIEWACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_more, LAYOUT_ITEMVIEWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_msg_board, LAYOUT_ITEMVIEWMSGBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_nearby, LAYOUT_ITEMVIEWNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_search_music, LAYOUT_ITEMVIEWSEARCHMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_search_poi, LAYOUT_ITEMVIEWSEARCHPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_bar, LAYOUT_LAYOUTACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_acrtivity, LAYOUT_LAYOUTSHAREACRTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_profile, LAYOUT_LAYOUTSHAREPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_refresh, LAYOUT_LAYOUTSIMPLEREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item, LAYOUT_MESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notice_item, LAYOUT_NOTICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_list, LAYOUT_SIMPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_profile_top, LAYOUT_VIEWHOLDERPROFILETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_space, LAYOUT_VIEWHOLDERSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_user_info_top, LAYOUT_VIEWHOLDERUSERINFOTOP);
    // The last nine puts map ids 134 to 142. SparseIntArray.put replaces the value of an existing
    // key, so a resource id put twice here keeps only its last internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_message_board, LAYOUT_ITEMCHATMESSAGEBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_activity_space, LAYOUT_FRAGMENTSEARCHACTIVITYSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_siri, LAYOUT_FRAGMENTSHARESIRI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_siri, LAYOUT_ACTIVITYSIRI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_siri_system_msg, LAYOUT_ITEMSIRISYSTEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_siri_init_command, LAYOUT_ITEMSIRIINITCOMMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_siri_play, LAYOUT_ITEMSIRIPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_siri_right_msg, LAYOUT_ITEMSIRIRIGHTMSG);
    // After this put the table holds 142 entries, one per LAYOUT_ constant, because each layout
    // resource has its own resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_to_unlock, LAYOUT_ITEMINVITETOUNLOCK);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. Trace for R.layout.chat_pop:
   * the lookup yields 44, the view's tag must be non-null, and case 44 returns a new
   * ChatPopBindingImpl when the tag is exactly "layout/chat_pop_0". For R.layout.item_text the
   * lookup yields 116, which no case here holds, so the call below handles it. For a layout id not
   * in the table the method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // component is never read by the mapper itself; it is handed unchanged to whichever binding
    // constructor the cases below choose.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids can match a case, so the tag is read only for layouts this mapper owns. An
    // untagged view from another module's layout passes through to null here instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by both switches; internalGetViewDataBinding0 receives it
      // as an argument rather than calling getTag again.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails with a plain RuntimeException, not the
      // IllegalArgumentException used for a wrong tag. A caller that catches only the latter will
      // not catch this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch, so ids 51 to 142 fall out of it to the call below. Every
      // case either returns or throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTINFO: {
          // The literal is the receiver of equals, so a tag of any type is compared without a
          // cast. A tag that is not exactly this String fails the test and reaches the throw
          // below, whether it is an Integer or the tag of another layout such as
          // "layout/chat_pop_0".
          if ("layout/activity_account_info_0".equals(tag)) {
            // A new binding object is constructed on every call and nothing is cached here, so
            // binding the same view twice yields two separate instances.
            return new ActivityAccountInfoBindingImpl(component, view);
          }
          // The message joins the received tag by string concatenation, which calls its toString.
          // It is the only clue left when a view inflated from one layout is bound under another
          // layout's id.
          throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOCALL: {
          if ("layout/activity_audio_call_0".equals(tag)) {
            return new ActivityAudioCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERSATION: {
          if ("layout/activity_conversation_0".equals(tag)) {
            return new ActivityConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRY: {
          if ("layout/activity_country_0".equals(tag)) {
            return new ActivityCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATERULE: {
          if ("layout/activity_create_rule_0".equals(tag)) {
            return new ActivityCreateRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATESPACE: {
          if ("layout/activity_create_space_0".equals(tag)) {
            return new ActivityCreateSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAGMENTCONTAINER: {
          if ("layout/activity_fragment_container_0".equals(tag)) {
            return new ActivityFragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
        }
        // equals needs an exact match, so "layout/activity_hello_guide_0" does not satisfy this
        // case even though it starts with activity_hello. Layouts whose names share a prefix stay
        // apart.
        case  LAYOUT_ACTIVITYHELLO: {
          if ("layout/activity_hello_0".equals(tag)) {
            return new ActivityHelloBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hello is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELLOGUIDE: {
          if ("layout/activity_hello_guide_0".equals(tag)) {
            return new ActivityHelloGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hello_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEGROUPDETAIL: {
          if ("layout/activity_invite_group_detail_0".equals(tag)) {
            return new ActivityInviteGroupDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_group_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIANMAI: {
          if ("layout/activity_lianmai_0".equals(tag)) {
            return new ActivityLianmaiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lianmai is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_main, id 14, and fragment_main, id 62, share a name suffix but have separate
        // ids, tags and binding classes, and their cases sit in different switches.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEARBY: {
          if ("layout/activity_nearby_0".equals(tag)) {
            return new ActivityNearbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nearby is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWGUIDE: {
          if ("layout/activity_new_guide_0".equals(tag)) {
            return new ActivityNewGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORD: {
          if ("layout/activity_password_0".equals(tag)) {
            return new ActivityPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOPREIVEW: {
          if ("layout/activity_photo_preivew_0".equals(tag)) {
            return new ActivityPhotoPreivewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_preivew is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANDOMSPACE: {
          if ("layout/activity_random_space_0".equals(tag)) {
            return new ActivityRandomSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_random_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSPACE: {
          if ("layout/activity_search_space_0".equals(tag)) {
            return new ActivitySearchSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLE: {
          if ("layout/activity_simple_0".equals(tag)) {
            return new ActivitySimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPACEANNALS: {
          if ("layout/activity_space_annals_0".equals(tag)) {
            return new ActivitySpaceAnnalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_space_annals is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPACEANNOUNCEMENTEDIT: {
          if ("layout/activity_space_announcement_edit_0".equals(tag)) {
            return new ActivitySpaceAnnouncementEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_space_announcement_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPACERULE: {
          if ("layout/activity_space_rule_0".equals(tag)) {
            return new ActivitySpaceRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_space_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // activity_unsubscribe, id 30, is the last activity layout in this switch. activity_siri,
        // id 137, is matched in internalGetViewDataBinding0 instead.
        case  LAYOUT_ACTIVITYUNSUBSCRIBE: {
          if ("layout/activity_unsubscribe_0".equals(tag)) {
            return new ActivityUnsubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unsubscribe is invalid. Received: " + tag);
        }
        // For chat layouts, a view inflated from chat_other_text_item but passed with the
        // chat_my_text_item id reaches case 38 and throws, because its tag names the other layout.
        case  LAYOUT_CHATHINTITEM: {
          if ("layout/chat_hint_item_0".equals(tag)) {
            return new ChatHintItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_hint_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINTRODUCTIONITEM: {
          if ("layout/chat_introduction_item_0".equals(tag)) {
            return new ChatIntroductionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_introduction_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINVITATIONRECIVEITEM: {
          if ("layout/chat_invitation_recive_item_0".equals(tag)) {
            return new ChatInvitationReciveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_invitation_recive_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINVITATIONSENDITEM: {
          if ("layout/chat_invitation_send_item_0".equals(tag)) {
            return new ChatInvitationSendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_invitation_send_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINVITEFRIENDITEM: {
          if ("layout/chat_invite_friend_item_0".equals(tag)) {
            return new ChatInviteFriendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_invite_friend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMENUTIMER: {
          if ("layout/chat_menu_timer_0".equals(tag)) {
            return new ChatMenuTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_menu_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMYIMAGEITEM: {
          if ("layout/chat_my_image_item_0".equals(tag)) {
            return new ChatMyImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_my_image_item is invalid. Received: " + tag);
        }
        // chat_my_text_item, id 38, and chat_other_text_item, id 41, are separate layouts with
        // separate binding classes. Each checks only its own tag string.
        case  LAYOUT_CHATMYTEXTITEM: {
          if ("layout/chat_my_text_item_0".equals(tag)) {
            return new ChatMyTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_my_text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMYVOICEITEM: {
          if ("layout/chat_my_voice_item_0".equals(tag)) {
            return new ChatMyVoiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_my_voice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATOTHERIMAGEITEM: {
          if ("layout/chat_other_image_item_0".equals(tag)) {
            return new ChatOtherImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_other_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATOTHERTEXTITEM: {
          if ("layout/chat_other_text_item_0".equals(tag)) {
            return new ChatOtherTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_other_text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATOTHERVOICEITEM: {
          if ("layout/chat_other_voice_item_0".equals(tag)) {
            return new ChatOtherVoiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_other_voice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATPOKEITEM: {
          if ("layout/chat_poke_item_0".equals(tag)) {
            return new ChatPokeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_poke_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATPOP: {
          if ("layout/chat_pop_0".equals(tag)) {
            return new ChatPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_pop is invalid. Received: " + tag);
        }
        // Dialog layouts go through the same tag check; nothing here sets them apart from
        // activities or list items.
        case  LAYOUT_DIALOGPHONEALREADYBIND: {
          if ("layout/dialog_phone_already_bind_0".equals(tag)) {
            return new DialogPhoneAlreadyBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_phone_already_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHONEUNBIND: {
          if ("layout/dialog_phone_unbind_0".equals(tag)) {
            return new DialogPhoneUnbindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_phone_unbind is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIONMENU: {
          if ("layout/fragment_action_menu_0".equals(tag)) {
            return new FragmentActionMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITIES: {
          if ("layout/fragment_activities_0".equals(tag)) {
            return new FragmentActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activities is invalid. Received: " + tag);
        }
        // This is the last case of the first switch, id 50. A new layout's case works equally well
        // here or in internalGetViewDataBinding0, because a case is found wherever it is written.
        case  LAYOUT_FRAGMENTALERT: {
          if ("layout/fragment_alert_0".equals(tag)) {
            return new FragmentAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alert is invalid. Received: " + tag);
        }
      }
      // layouts past the first fifty are resolved in a separate method
      return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
    }
    // A known id never reaches this line: the cases above return or throw, and the result of
    // internalGetViewDataBinding0 is returned directly. A null from this method therefore means
    // layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Holds the cases for internal ids 51 to 142, after the first switch in getDataBinder finds no
   * match. The tag has already been checked for null by the caller.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids 51 to 142 arrive here. An id from 1 to 50 never does, because each of its cases in
    // getDataBinder returns or throws first.
    switch(internalId) {
        // This uses the same check as getDataBinder: an exact tag match builds the binding, and
        // anything else throws an IllegalArgumentException that names the layout.
        case  LAYOUT_FRAGMENTALLMESSAGES: {
          if ("layout/fragment_all_messages_0".equals(tag)) {
            return new FragmentAllMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATESPACE: {
          if ("layout/fragment_create_space_0".equals(tag)) {
            return new FragmentCreateSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_space is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDROPMENU: {
          if ("layout/fragment_drop_menu_0".equals(tag)) {
            return new FragmentDropMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drop_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMOJI: {
          if ("layout/fragment_emoji_0".equals(tag)) {
            return new FragmentEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDE: {
          if ("layout/fragment_guide_0".equals(tag)) {
            return new FragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMY: {
          if ("layout/fragment_home_my_0".equals(tag)) {
            return new FragmentHomeMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERECOMMEND: {
          if ("layout/fragment_home_recommend_0".equals(tag)) {
            return new FragmentHomeRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDICATOR: {
          if ("layout/fragment_indicator_0".equals(tag)) {
            return new FragmentIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTMORE: {
          if ("layout/fragment_input_more_0".equals(tag)) {
            return new FragmentInputMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIANMAI: {
          if ("layout/fragment_lianmai_0".equals(tag)) {
            return new FragmentLianmaiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lianmai is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENTIONEDUSERLIST: {
          if ("layout/fragment_mentioned_user_list_0".equals(tag)) {
            return new FragmentMentionedUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mentioned_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEBOARD: {
          if ("layout/fragment_message_board_0".equals(tag)) {
            return new FragmentMessageBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_board is invalid. Received: " + tag);
        }
        // fragment_messags, id 65, and fragment_messags_tab, id 66, differ only by a suffix.
        // Because equals needs an exact match, neither tag satisfies the other's case.
        case  LAYOUT_FRAGMENTMESSAGS: {
          if ("layout/fragment_messags_0".equals(tag)) {
            return new FragmentMessagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messags is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGSTAB: {
          if ("layout/fragment_messags_tab_0".equals(tag)) {
            return new FragmentMessagsTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messags_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINISPACE: {
          if ("layout/fragment_mini_space_0".equals(tag)) {
            return new FragmentMiniSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mini_space is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPERATION: {
          if ("layout/fragment_operation_0".equals(tag)) {
            return new FragmentOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDSPACE: {
          if ("layout/fragment_recommend_space_0".equals(tag)) {
            return new FragmentRecommendSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_space is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOM: {
          if ("layout/fragment_room_0".equals(tag)) {
            return new FragmentRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHPOI: {
          if ("layout/fragment_search_poi_0".equals(tag)) {
            return new FragmentSearchPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREBASE: {
          if ("layout/fragment_share_base_0".equals(tag)) {
            return new FragmentShareBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARESPACE: {
          if ("layout/fragment_share_space_0".equals(tag)) {
            return new FragmentShareSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_space is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARESPACEMESSAGELIST: {
          if ("layout/fragment_share_space_message_list_0".equals(tag)) {
            return new FragmentShareSpaceMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_space_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPACECEREMONY: {
          if ("layout/fragment_space_ceremony_0".equals(tag)) {
            return new FragmentSpaceCeremonyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_space_ceremony is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPACEMENU: {
          if ("layout/fragment_space_menu_0".equals(tag)) {
            return new FragmentSpaceMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_space_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPACEUSERLIST: {
          if ("layout/fragment_space_user_list_0".equals(tag)) {
            return new FragmentSpaceUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_space_user_list is invalid. Received: " + tag);
        }
        // Cases are matched by value, so the order in which ids 79 and 80 appear in this switch,
        // or any other order, changes nothing.
        case  LAYOUT_FRAGMENTSPACES: {
          if ("layout/fragment_spaces_0".equals(tag)) {
            return new FragmentSpacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spaces is invalid. Received: " + tag);
        }
        // Group layouts take ids 81 to 83. group_detail_item_user contains the text item_user, but
        // its tag still never satisfies case 117, because equals needs an exact match.
        case  LAYOUT_GROUPDETAILITEMUSER: {
          if ("layout/group_detail_item_user_0".equals(tag)) {
            return new GroupDetailItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_detail_item_user is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPITEMGROUP: {
          if ("layout/group_item_group_0".equals(tag)) {
            return new GroupItemGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_item_group is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPITEMNEWGROUP: {
          if ("layout/group_item_new_group_0".equals(tag)) {
            return new GroupItemNewGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_item_new_group is invalid. Received: " + tag);
        }
        // item_clap, id 84, and item_clap_back, id 85, each accept only their own tag string. A
        // view inflated from one and bound under the other's id throws.
        case  LAYOUT_ITEMCLAP: {
          if ("layout/item_clap_0".equals(tag)) {
            return new ItemClapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clap is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLAPBACK: {
          if ("layout/item_clap_back_0".equals(tag)) {
            return new ItemClapBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clap_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLEARMEMORY: {
          if ("layout/item_clear_memory_0".equals(tag)) {
            return new ItemClearMemoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clear_memory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATEGROUP: {
          if ("layout/item_create_group_0".equals(tag)) {
            return new ItemCreateGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATESPACERULEITEM: {
          if ("layout/item_create_space_rule_item_0".equals(tag)) {
            return new ItemCreateSpaceRuleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_space_rule_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFAULT: {
          if ("layout/item_default_0".equals(tag)) {
            return new ItemDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHUGITEM: {
          if ("layout/item_hug_item_0".equals(tag)) {
            return new ItemHugItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hug_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEAVEMESSAGE: {
          if ("layout/item_leave_message_0".equals(tag)) {
            return new ItemLeaveMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leave_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEAVEMESSAGEFAKELIKED: {
          if ("layout/item_leave_message_fake_liked_0".equals(tag)) {
            return new ItemLeaveMessageFakeLikedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leave_message_fake_liked is invalid. Received: " + tag);
        }
        // The five item_leave_message layouts, ids 91 to 95, differ only by suffix. _like and
        // _liked are distinct strings, so neither tag satisfies the other's case.
        case  LAYOUT_ITEMLEAVEMESSAGELIKE: {
          if ("layout/item_leave_message_like_0".equals(tag)) {
            return new ItemLeaveMessageLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leave_message_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEAVEMESSAGELIKED: {
          if ("layout/item_leave_message_liked_0".equals(tag)) {
            return new ItemLeaveMessageLikedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leave_message_liked is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEAVEMESSAGESEARCH: {
          if ("layout/item_leave_message_search_0".equals(tag)) {
            return new ItemLeaveMessageSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leave_message_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIKESPACE: {
          if ("layout/item_like_space_0".equals(tag)) {
            return new ItemLikeSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_like_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUMORE: {
          if ("layout/item_menu_more_0".equals(tag)) {
            return new ItemMenuMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCALLTERMINATE: {
          if ("layout/item_my_call_terminate_0".equals(tag)) {
            return new ItemMyCallTerminateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_call_terminate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSPACE: {
          if ("layout/item_my_space_0".equals(tag)) {
            return new ItemMySpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_space is invalid. Received: " + tag);
        }
        // item_my_video, id 100, and item_other_video, id 104, have separate binding classes.
        // Binding a view under the wrong one of these ids throws rather than producing a binding
        // of the other type.
        case  LAYOUT_ITEMMYVIDEO: {
          if ("layout/item_my_video_0".equals(tag)) {
            return new ItemMyVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNORMALSPACE: {
          if ("layout/item_normal_space_0".equals(tag)) {
            return new ItemNormalSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_normal_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICEMESSAGE: {
          if ("layout/item_notice_message_0".equals(tag)) {
            return new ItemNoticeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOTHERCALLTERMINATE: {
          if ("layout/item_other_call_terminate_0".equals(tag)) {
            return new ItemOtherCallTerminateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_other_call_terminate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOTHERVIDEO: {
          if ("layout/item_other_video_0".equals(tag)) {
            return new ItemOtherVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_other_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANDOMSPACE: {
          if ("layout/item_random_space_0".equals(tag)) {
            return new ItemRandomSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_random_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDEXITSPACE: {
          if ("layout/item_recommend_exit_space_0".equals(tag)) {
            return new ItemRecommendExitSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_exit_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDSPACESEARCH: {
          if ("layout/item_recommend_space_search_0".equals(tag)) {
            return new ItemRecommendSpaceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_space_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROBOTMESSAGE: {
          if ("layout/item_robot_message_0".equals(tag)) {
            return new ItemRobotMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_robot_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEACHACTION: {
          if ("layout/item_seach_action_0".equals(tag)) {
            return new ItemSeachActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seach_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEACHBOOK: {
          if ("layout/item_seach_book_0".equals(tag)) {
            return new ItemSeachBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seach_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGNIGHTMODE: {
          if ("layout/item_setting_night_mode_0".equals(tag)) {
            return new ItemSettingNightModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_night_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPACEANNALSUSER: {
          if ("layout/item_space_annals_user_0".equals(tag)) {
            return new ItemSpaceAnnalsUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_space_annals_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPACELIKE: {
          if ("layout/item_space_like_0".equals(tag)) {
            return new ItemSpaceLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_space_like is invalid. Received: " + tag);
        }
        // item_space_liked, id 114, is checked apart from item_space_like, id 113; the extra
        // letter alone keeps their tags from matching each other.
        case  LAYOUT_ITEMSPACELIKED: {
          if ("layout/item_space_liked_0".equals(tag)) {
            return new ItemSpaceLikedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_space_liked is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPACEMESSAGE: {
          if ("layout/item_space_message_0".equals(tag)) {
            return new ItemSpaceMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_space_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        // item_user, id 117, accepts only "layout/item_user_0". A tag that merely contains that
        // text, such as group_detail_item_user's, fails here.
        case  LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWACCOUNTINFO: {
          if ("layout/item_view_account_info_0".equals(tag)) {
            return new ItemViewAccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWMORE: {
          if ("layout/item_view_more_0".equals(tag)) {
            return new ItemViewMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWMSGBOARD: {
          if ("layout/item_view_msg_board_0".equals(tag)) {
            return new ItemViewMsgBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_msg_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWNEARBY: {
          if ("layout/item_view_nearby_0".equals(tag)) {
            return new ItemViewNearbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_nearby is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWSEARCHMUSIC: {
          if ("layout/item_view_search_music_0".equals(tag)) {
            return new ItemViewSearchMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_search_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWSEARCHPOI: {
          if ("layout/item_view_search_poi_0".equals(tag)) {
            return new ItemViewSearchPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_search_poi is invalid. Received: " + tag);
        }
        // Ids 124 to 127 are the layout_ prefixed files. Their tags repeat the prefix after
        // "layout/", and they are compared exactly like every other tag.
        case  LAYOUT_LAYOUTACTIONBAR: {
          if ("layout/layout_action_bar_0".equals(tag)) {
            return new LayoutActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREACRTIVITY: {
          if ("layout/layout_share_acrtivity_0".equals(tag)) {
            return new LayoutShareAcrtivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_acrtivity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREPROFILE: {
          if ("layout/layout_share_profile_0".equals(tag)) {
            return new LayoutShareProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIMPLEREFRESH: {
          if ("layout/layout_simple_refresh_0".equals(tag)) {
            return new LayoutSimpleRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_simple_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEITEM: {
          if ("layout/message_item_0".equals(tag)) {
            return new MessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTICEITEM: {
          if ("layout/notice_item_0".equals(tag)) {
            return new NoticeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLELIST: {
          if ("layout/simple_list_0".equals(tag)) {
            return new SimpleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_list is invalid. Received: " + tag);
        }
        // Viewholder layouts take ids 131 to 133. Like every other case, the binding is built only
        // after the tag check.
        case  LAYOUT_VIEWHOLDERPROFILETOP: {
          if ("layout/viewholder_profile_top_0".equals(tag)) {
            return new ViewholderProfileTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_profile_top is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSPACE: {
          if ("layout/viewholder_space_0".equals(tag)) {
            return new ViewholderSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_space is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERUSERINFOTOP: {
          if ("layout/viewholder_user_info_top_0".equals(tag)) {
            return new ViewholderUserInfoTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_user_info_top is invalid. Received: " + tag);
        }
        // Ids 134 onward are the later additions. They are handled exactly like the earlier cases
        // and need no special ordering in this switch.
        case  LAYOUT_ITEMCHATMESSAGEBOARD: {
          if ("layout/item_chat_message_board_0".equals(tag)) {
            return new ItemChatMessageBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_message_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHACTIVITYSPACE: {
          if ("layout/fragment_search_activity_space_0".equals(tag)) {
            return new FragmentSearchActivitySpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_activity_space is invalid. Received: " + tag);
        }
        // fragment_share_siri, id 136, sits with the later additions, apart from the other
        // fragment_share layouts at ids 74 to 76. Its case is still reached by value alone.
        case  LAYOUT_FRAGMENTSHARESIRI: {
          if ("layout/fragment_share_siri_0".equals(tag)) {
            return new FragmentShareSiriBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_siri is invalid. Received: " + tag);
        }
        // activity_siri's case sits in this method rather than with the other activity layouts in
        // getDataBinder. Either place works, but an id written in neither switch would yield null.
        case  LAYOUT_ACTIVITYSIRI: {
          if ("layout/activity_siri_0".equals(tag)) {
            return new ActivitySiriBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_siri is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIRISYSTEMMSG: {
          if ("layout/item_siri_system_msg_0".equals(tag)) {
            return new ItemSiriSystemMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_siri_system_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIRIINITCOMMAND: {
          if ("layout/item_siri_init_command_0".equals(tag)) {
            return new ItemSiriInitCommandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_siri_init_command is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIRIPLAY: {
          if ("layout/item_siri_play_0".equals(tag)) {
            return new ItemSiriPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_siri_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIRIRIGHTMSG: {
          if ("layout/item_siri_right_msg_0".equals(tag)) {
            return new ItemSiriRightMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_siri_right_msg is invalid. Received: " + tag);
        }
        // This is the last case, id 142, the highest value in INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_ITEMINVITETOUNLOCK: {
          if ("layout/item_invite_to_unlock_0".equals(tag)) {
            return new ItemInviteToUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_to_unlock is invalid. Received: " + tag);
        }
    }
    // Reached only for an id that is positive in the lookup but has no case in either switch. With
    // 50 cases there and 92 here, all 142 ids are covered, so no current id gets here.
    return null;
  }

  /**
   * Builds the binding for a layout whose inflation produced several root views, keyed by the
   * first root's tag. A null or empty array returns null. An unknown layout id returns null. For a
   * known layout, a missing tag on views[0] throws; otherwise the empty switch is passed and null
   * is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before views[0] is read, so an empty array gives null rather than an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload; a miss gives 0 and skips straight to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; the other roots in the array are not read by this
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout without a tag fails with a
        // RuntimeException, even though no binding would be built here afterwards.
        throw new RuntimeException("view must have a tag");
      }
      // This switch holds no cases, so every known layout with a tagged first view leaves it and
      // reaches the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Works in reverse of the tag checks, turning a root tag string back into its layout resource id
   * through InnerLayoutIdLookup. Example: "layout/item_text_0" gives R.layout.item_text. A null
   * tag, or one absent from the map such as a tag from another module, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 early means InnerLayoutIdLookup is not touched for a null tag. Its static
    // initialiser does not run if only null tags ever arrive.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup.sKeys runs that class's static initialiser, so the
    // 142-entry map is built on the first non-null lookup rather than when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; unboxing a null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. For 24 it returns "message". For
   * an id with no entry, such as 41 or a negative number, SparseArray.get yields null, which is
   * returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here runs InnerBrLookup's static initialiser, so the name table is built on
    // first use.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the two further mappers. Each call builds fresh instances in a new list sized for
   * exactly those two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both entries are written fully qualified because they share the simple name
    // DataBinderMapperImpl with this class, and importing them would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Layouts of the com.chad.library package are resolved by that mapper; none of them appear in
    // the tables of this class.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable names indexed by id and is read only by convertBrIdToString. The ids
   * run from 0 to 40 without gaps, and the capacity of 41 matches that count.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keeps its int keys sorted, so each get is a binary search over the 41 keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(41);

    static {
      // Id 0 maps to "_all". The named variables from 1 on are in character-code order, so the
      // capitalised "NbWrap" comes before every lowercase name.
      sKeys.put(0, "_all");
      sKeys.put(1, "NbWrap");
      sKeys.put(2, "audioMessage");
      sKeys.put(3, "clapBackMessage");
      sKeys.put(4, "clapMessage");
      sKeys.put(5, "collect");
      sKeys.put(6, "collectIcon");
      sKeys.put(7, "content");
      sKeys.put(8, "conversation");
      sKeys.put(9, "data");
      sKeys.put(10, "eventHandler");
      sKeys.put(11, "groupDetail");
      sKeys.put(12, "handler");
      sKeys.put(13, "homeItem");
      sKeys.put(14, "hugMessage");
      sKeys.put(15, "imageMessage");
      sKeys.put(16, "introduceMessage");
      sKeys.put(17, "invitationMessage");
      sKeys.put(18, "invitedMessage");
      sKeys.put(19, "isNightMode");
      sKeys.put(20, "isNotDisturb");
      sKeys.put(21, "likeIcon");
      sKeys.put(22, "likeLeaveMessage");
      sKeys.put(23, "memorySize");
      sKeys.put(24, "message");
      sKeys.put(25, "model");
      sKeys.put(26, "name");
      sKeys.put(27, "noticeMessage");
      sKeys.put(28, "pokeMessage");
      sKeys.put(29, "position");
      sKeys.put(30, "roomSysMessage");
      sKeys.put(31, "spaceId");
      sKeys.put(32, "spaceLikeMessage");
      sKeys.put(33, "textMessage");
      sKeys.put(34, "title");
      sKeys.put(35, "type");
      sKeys.put(36, "url");
      sKeys.put(37, "user");
      sKeys.put(38, "userInfo");
      sKeys.put(39, "viewModel");
      // This is the highest id. Ids above 40 have no entry, and convertBrIdToString returns null
      // for them.
      sKeys.put(40, "wrapper");
    }
  }

  /**
   * Holds the reverse table from root tag strings to layout resource ids and is read only by
   * getLayoutId. Its 142 keys are the same strings the switch cases compare. A tag renamed in a
   * case but not here would still bind through getDataBinder but would give 0 from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 142 equals the entry count. With HashMap's default load factor of 0.75 the
     * table still resizes once (142 > 0.75 * 256 is false, but 142 > 0.75 * 128 = 96 is true when
     * rounded up to 256), so the capacity only reduces resizing rather than ruling it out.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(142);

    static {
      // Each key is "layout/" plus the layout's file name plus "_0". Each value is that layout's
      // resource id, the same id used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_account_info_0", R.layout.activity_account_info);
      sKeys.put("layout/activity_audio_call_0", R.layout.activity_audio_call);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_conversation_0", R.layout.activity_conversation);
      sKeys.put("layout/activity_country_0", R.layout.activity_country);
      sKeys.put("layout/activity_create_rule_0", R.layout.activity_create_rule);
      sKeys.put("layout/activity_create_space_0", R.layout.activity_create_space);
      sKeys.put("layout/activity_fragment_container_0", R.layout.activity_fragment_container);
      sKeys.put("layout/activity_hello_0", R.layout.activity_hello);
      sKeys.put("layout/activity_hello_guide_0", R.layout.activity_hello_guide);
      sKeys.put("layout/activity_invite_group_detail_0", R.layout.activity_invite_group_detail);
      sKeys.put("layout/activity_lianmai_0", R.layout.activity_lianmai);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_nearby_0", R.layout.activity_nearby);
      sKeys.put("layout/activity_new_guide_0", R.layout.activity_new_guide);
      sKeys.put("layout/activity_notice_0", R.layout.activity_notice);
      sKeys.put("layout/activity_password_0", R.layout.activity_password);
      sKeys.put("layout/activity_photo_preivew_0", R.layout.activity_photo_preivew);
      sKeys.put("layout/activity_random_space_0", R.layout.activity_random_space);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_space_0", R.layout.activity_search_space);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_simple_0", R.layout.activity_simple);
      sKeys.put("layout/activity_space_annals_0", R.layout.activity_space_annals);
      sKeys.put("layout/activity_space_announcement_edit_0", R.layout.activity_space_announcement_edit);
      sKeys.put("layout/activity_space_rule_0", R.layout.activity_space_rule);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_unsubscribe_0", R.layout.activity_unsubscribe);
      sKeys.put("layout/chat_hint_item_0", R.layout.chat_hint_item);
      sKeys.put("layout/chat_introduction_item_0", R.layout.chat_introduction_item);
      sKeys.put("layout/chat_invitation_recive_item_0", R.layout.chat_invitation_recive_item);
      sKeys.put("layout/chat_invitation_send_item_0", R.layout.chat_invitation_send_item);
      sKeys.put("layout/chat_invite_friend_item_0", R.layout.chat_invite_friend_item);
      sKeys.put("layout/chat_menu_timer_0", R.layout.chat_menu_timer);
      sKeys.put("layout/chat_my_image_item_0", R.layout.chat_my_image_item);
      sKeys.put("layout/chat_my_text_item_0", R.layout.chat_my_text_item);
      sKeys.put("layout/chat_my_voice_item_0", R.layout.chat_my_voice_item);
      sKeys.put("layout/chat_other_image_item_0", R.layout.chat_other_image_item);
      sKeys.put("layout/chat_other_text_item_0", R.layout.chat_other_text_item);
      sKeys.put("layout/chat_other_voice_item_0", R.layout.chat_other_voice_item);
      sKeys.put("layout/chat_poke_item_0", R.layout.chat_poke_item);
      sKeys.put("layout/chat_pop_0", R.layout.chat_pop);
      sKeys.put("layout/dialog_phone_already_bind_0", R.layout.dialog_phone_already_bind);
      sKeys.put("layout/dialog_phone_unbind_0", R.layout.dialog_phone_unbind);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/fragment_action_menu_0", R.layout.fragment_action_menu);
      sKeys.put("layout/fragment_activities_0", R.layout.fragment_activities);
      sKeys.put("layout/fragment_alert_0", R.layout.fragment_alert);
      // From here the keys belong to layouts whose cases live in internalGetViewDataBinding0. This
      // map does not care which switch holds a case; it only pairs strings with resource ids.
      sKeys.put("layout/fragment_all_messages_0", R.layout.fragment_all_messages);
      sKeys.put("layout/fragment_create_space_0", R.layout.fragment_create_space);
      sKeys.put("layout/fragment_drop_menu_0", R.layout.fragment_drop_menu);
      sKeys.put("layout/fragment_emoji_0", R.layout.fragment_emoji);
      sKeys.put("layout/fragment_guide_0", R.layout.fragment_guide);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_my_0", R.layout.fragment_home_my);
      sKeys.put("layout/fragment_home_recommend_0", R.layout.fragment_home_recommend);
      sKeys.put("layout/fragment_indicator_0", R.layout.fragment_indicator);
      sKeys.put("layout/fragment_input_more_0", R.layout.fragment_input_more);
      sKeys.put("layout/fragment_lianmai_0", R.layout.fragment_lianmai);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_mentioned_user_list_0", R.layout.fragment_mentioned_user_list);
      sKeys.put("layout/fragment_message_board_0", R.layout.fragment_message_board);
      sKeys.put("layout/fragment_messags_0", R.layout.fragment_messags);
      sKeys.put("layout/fragment_messags_tab_0", R.layout.fragment_messags_tab);
      sKeys.put("layout/fragment_mini_space_0", R.layout.fragment_mini_space);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_operation_0", R.layout.fragment_operation);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_recommend_space_0", R.layout.fragment_recommend_space);
      sKeys.put("layout/fragment_room_0", R.layout.fragment_room);
      sKeys.put("layout/fragment_search_poi_0", R.layout.fragment_search_poi);
      sKeys.put("layout/fragment_share_base_0", R.layout.fragment_share_base);
      sKeys.put("layout/fragment_share_space_0", R.layout.fragment_share_space);
      sKeys.put("layout/fragment_share_space_message_list_0", R.layout.fragment_share_space_message_list);
      sKeys.put("layout/fragment_space_ceremony_0", R.layout.fragment_space_ceremony);
      sKeys.put("layout/fragment_space_menu_0", R.layout.fragment_space_menu);
      sKeys.put("layout/fragment_space_user_list_0", R.layout.fragment_space_user_list);
      sKeys.put("layout/fragment_spaces_0", R.layout.fragment_spaces);
      sKeys.put("layout/group_detail_item_user_0", R.layout.group_detail_item_user);
      sKeys.put("layout/group_item_group_0", R.layout.group_item_group);
      sKeys.put("layout/group_item_new_group_0", R.layout.group_item_new_group);
      sKeys.put("layout/item_clap_0", R.layout.item_clap);
      sKeys.put("layout/item_clap_back_0", R.layout.item_clap_back);
      sKeys.put("layout/item_clear_memory_0", R.layout.item_clear_memory);
      sKeys.put("layout/item_create_group_0", R.layout.item_create_group);
      sKeys.put("layout/item_create_space_rule_item_0", R.layout.item_create_space_rule_item);
      sKeys.put("layout/item_default_0", R.layout.item_default);
      sKeys.put("layout/item_hug_item_0", R.layout.item_hug_item);
      sKeys.put("layout/item_leave_message_0", R.layout.item_leave_message);
      sKeys.put("layout/item_leave_message_fake_liked_0", R.layout.item_leave_message_fake_liked);
      sKeys.put("layout/item_leave_message_like_0", R.layout.item_leave_message_like);
      sKeys.put("layout/item_leave_message_liked_0", R.layout.item_leave_message_liked);
      sKeys.put("layout/item_leave_message_search_0", R.layout.item_leave_message_search);
      sKeys.put("layout/item_like_space_0", R.layout.item_like_space);
      sKeys.put("layout/item_menu_more_0", R.layout.item_menu_more);
      sKeys.put("layout/item_my_call_terminate_0", R.layout.item_my_call_terminate);
      sKeys.put("layout/item_my_space_0", R.layout.item_my_space);
      sKeys.put("layout/item_my_video_0", R.layout.item_my_video);
      sKeys.put("layout/item_normal_space_0", R.layout.item_normal_space);
      sKeys.put("layout/item_notice_message_0", R.layout.item_notice_message);
      sKeys.put("layout/item_other_call_terminate_0", R.layout.item_other_call_terminate);
      sKeys.put("layout/item_other_video_0", R.layout.item_other_video);
      sKeys.put("layout/item_random_space_0", R.layout.item_random_space);
      sKeys.put("layout/item_recommend_exit_space_0", R.layout.item_recommend_exit_space);
      sKeys.put("layout/item_recommend_space_search_0", R.layout.item_recommend_space_search);
      sKeys.put("layout/item_robot_message_0", R.layout.item_robot_message);
      sKeys.put("layout/item_seach_action_0", R.layout.item_seach_action);
      sKeys.put("layout/item_seach_book_0", R.layout.item_seach_book);
      sKeys.put("layout/item_setting_night_mode_0", R.layout.item_setting_night_mode);
      sKeys.put("layout/item_space_annals_user_0", R.layout.item_space_annals_user);
      sKeys.put("layout/item_space_like_0", R.layout.item_space_like);
      sKeys.put("layout/item_space_liked_0", R.layout.item_space_liked);
      sKeys.put("layout/item_space_message_0", R.layout.item_space_message);
      sKeys.put("layout/item_text_0", R.layout.item_text);
      sKeys.put("layout/item_user_0", R.layout.item_user);
      sKeys.put("layout/item_view_account_info_0", R.layout.item_view_account_info);
      sKeys.put("layout/item_view_more_0", R.layout.item_view_more);
      sKeys.put("layout/item_view_msg_board_0", R.layout.item_view_msg_board);
      sKeys.put("layout/item_view_nearby_0", R.layout.item_view_nearby);
      sKeys.put("layout/item_view_search_music_0", R.layout.item_view_search_music);
      sKeys.put("layout/item_view_search_poi_0", R.layout.item_view_search_poi);
      sKeys.put("layout/layout_action_bar_0", R.layout.layout_action_bar);
      sKeys.put("layout/layout_share_acrtivity_0", R.layout.layout_share_acrtivity);
      sKeys.put("layout/layout_share_profile_0", R.layout.layout_share_profile);
      sKeys.put("layout/layout_simple_refresh_0", R.layout.layout_simple_refresh);
      sKeys.put("layout/message_item_0", R.layout.message_item);
      sKeys.put("layout/notice_item_0", R.layout.notice_item);
      sKeys.put("layout/simple_list_0", R.layout.simple_list);
      sKeys.put("layout/viewholder_profile_top_0", R.layout.viewholder_profile_top);
      sKeys.put("layout/viewholder_space_0", R.layout.viewholder_space);
      sKeys.put("layout/viewholder_user_info_top_0", R.layout.viewholder_user_info_top);
      // The last nine entries match ids 134 to 142 in the forward table. HashMap lookups do not
      // depend on insertion order, so their position here does not matter.
      sKeys.put("layout/item_chat_message_board_0", R.layout.item_chat_message_board);
      sKeys.put("layout/fragment_search_activity_space_0", R.layout.fragment_search_activity_space);
      sKeys.put("layout/fragment_share_siri_0", R.layout.fragment_share_siri);
      sKeys.put("layout/activity_siri_0", R.layout.activity_siri);
      sKeys.put("layout/item_siri_system_msg_0", R.layout.item_siri_system_msg);
      sKeys.put("layout/item_siri_init_command_0", R.layout.item_siri_init_command);
      sKeys.put("layout/item_siri_play_0", R.layout.item_siri_play);
      sKeys.put("layout/item_siri_right_msg_0", R.layout.item_siri_right_msg);
      // HashMap.put replaces the value of an existing key, so a duplicate tag string in this block
      // would silently keep only the later resource id.
      sKeys.put("layout/item_invite_to_unlock_0", R.layout.item_invite_to_unlock);
    }
  }
}
