/*
 * Holds the app's fixed content catalog as top-level lists, built once when this file's class is
 * first used. allResItems is the source list of titled entries with pid values. The banner, new,
 * select and numbered lists copy titles and pids from it by index and pair them with drawables
 * picked by index from classImages. The template lists pair labels with tempImages entries. Kotlin
 * initializes these properties in declaration order, so each source list must stay above every
 * list that indexes into it, or the derived list reads a null source and initialization fails. All
 * lists are mutable ArrayLists shared by the whole process, so a change made by one reader is seen
 * by all.
 */
package com.calnobex.resume.constant

import com.calnobex.resume.R
import com.calnobex.resume.entity.ItemData

/**
 * Prefix for the app's bundled assets in file URL form; temps joins it with each image name, so
 * index 0 yields FILE_PATH followed by temp1.png.
 */
const val FILE_PATH = "file:///android_asset/"

/**
 * Seven entries at indices 0 to 6, each with a title and a pid but no drawable. Five lists below
 * read allResItems[i].title and .pid by position, so reordering, inserting or removing here
 * changes what they show. Keeping fewer than seven entries makes the index reads in newItems,
 * oneItems and twoItems throw IndexOutOfBoundsException while the file initializes.
 */
val allResItems = arrayListOf<ItemData>(
    ItemData(
        "如何写一份好的求职简历-职上网",
        pid = "iqy_a_19rrhaj8u5"
    ),
    ItemData(
        "求职季教你写简历",
        pid = "iqy_a_19rrhaqzo5"

    ), ItemData(
        "如何制作优质简历",
        pid = "iqy_a_19rrhapfl9"

    ), ItemData(
        "求职简历怎么写",
        pid = "iqy_a_19rrhbedcx"

    ), ItemData(
        "2018简历大赛",
        pid = "iqy_playlist546421102"
    ),
    ItemData(
        "精英简历课堂",
        pid = "iqy_a_19rrhb2if5"
    ),
    ItemData(
        "杨萃先职场新人简历与面试指导",
        pid = "iqy_a_19rrhayr49"
    )
)

/**
 * Twelve drawable IDs: indices 0 to 3 are the new_img set and 4 to 11 are the course_img set. The
 * highest index read below is 8, in twoItems and articleItems, so this list needs at least nine
 * entries for the file to initialize.
 */
val classImages = arrayListOf<Int>(
    R.drawable.new_img1,
    R.drawable.new_img2,
    R.drawable.new_img3,
    R.drawable.new_img4,
    R.drawable.course_img1,
    R.drawable.course_img2,
    R.drawable.course_img3,
    R.drawable.course_img4,
    R.drawable.course_img5,
    R.drawable.course_img6,
    R.drawable.course_img7,
    R.drawable.course_img8
)

/**
 * Twenty-seven template drawables at indices 0 to 26. tempOneItems uses all of them in order,
 * while tempTwoItems takes 0 to 12 and tempThreeItems takes 13 to 26, so the two smaller lists
 * split the same set with no overlap. A new image added here appears nowhere until an ItemData
 * entry refers to its index.
 */
val tempImages = arrayListOf<Int>(
    R.drawable.template_img1,
    R.drawable.template_img2,
    R.drawable.template_img3,
    R.drawable.template_img4,
    R.drawable.template_img5,
    R.drawable.template_img6,
    R.drawable.template_img7,
    R.drawable.template_img8,
    R.drawable.template_img9,
    R.drawable.template_img10,
    R.drawable.template_img11,
    R.drawable.template_img12,
    R.drawable.template_img13,
    R.drawable.template_img14,
    R.drawable.template_img15,
    R.drawable.template_img16,
    R.drawable.template_img17,
    R.drawable.template_img18,
    R.drawable.template_img19,
    R.drawable.template_img20,
    R.drawable.template_img21,
    R.drawable.template_img22,
    R.drawable.template_img23,
    R.drawable.template_img24,
    R.drawable.template_img25,
    R.drawable.template_img26,
    R.drawable.template_img27
)

/**
 * Banner entries carry only a pid and a drawable, with no title or heat text. Their pids are those
 * of allResItems[0] to [2], so each banner maps back to one of the first three resource entries by
 * pid value.
 */
val homeBannerItems = arrayListOf<ItemData>(
    ItemData(pid = allResItems[0].pid, drawable = R.drawable.home_banner1),
    ItemData(pid = allResItems[1].pid, drawable = R.drawable.home_banner2),
    ItemData(pid = allResItems[2].pid, drawable = R.drawable.home_banner3)
)
/**
 * Pairs allResItems 3 to 6 with classImages 0 to 3 in step. For example, the second entry takes
 * the title and pid at allResItems[4] and the drawable at classImages[1]. The heat strings are
 * fixed literals, not counts derived from any data.
 */
val newItems = arrayListOf<ItemData>(
    ItemData(allResItems[3].title, "6568人查看", pid = allResItems[3].pid, drawable = classImages[0]),
    ItemData(allResItems[4].title, "214人查看", pid = allResItems[4].pid, drawable = classImages[1]),
    ItemData(allResItems[5].title, "3452人查看", pid = allResItems[5].pid, drawable = classImages[2]),
    ItemData(allResItems[6].title, "234人查看", pid = allResItems[6].pid, drawable = classImages[3])
)

/**
 * Same shape as newItems but over allResItems 0 to 3 and classImages 4 to 7. allResItems[3]
 * appears in both lists: with classImages[0] in newItems and with classImages[7] here.
 */
val selectItems = arrayListOf<ItemData>(
    ItemData(allResItems[0].title, "6568人查看", pid = allResItems[0].pid, drawable = classImages[4]),
    ItemData(allResItems[1].title, "214人查看", pid = allResItems[1].pid, drawable = classImages[5]),
    ItemData(allResItems[2].title, "3452人查看", pid = allResItems[2].pid, drawable = classImages[6]),
    ItemData(allResItems[3].title, "234人查看", pid = allResItems[3].pid, drawable = classImages[7])
)

/**
 * Twenty-seven template entries with labels and drawables but no pid; entry k always shows
 * tempImages[k]. Labels repeat: the first two groups of nine use the same nine labels in the same
 * order, and the last nine restart from the second label. A label alone therefore does not
 * identify an entry, but its position does.
 */
val tempOneItems = arrayListOf<ItemData>(
    ItemData("个人简历", drawable = tempImages[0]),
    ItemData("简历模版", drawable = tempImages[1]),
    ItemData("商务简历", drawable = tempImages[2]),
    ItemData("毕业生必备简历", drawable = tempImages[3]),
    ItemData("自然风格简历模版", drawable = tempImages[4]),
    ItemData("简约大气简历", drawable = tempImages[5]),
    ItemData("小清新风格简历", drawable = tempImages[6]),
    ItemData("跳槽必备简历模版", drawable = tempImages[7]),
    ItemData("高端时尚简历", drawable = tempImages[8]),

    ItemData("个人简历", drawable = tempImages[9]),
    ItemData("简历模版", drawable = tempImages[10]),
    ItemData("商务简历", drawable = tempImages[11]),
    ItemData("毕业生必备简历", drawable = tempImages[12]),
    ItemData("自然风格简历模版", drawable = tempImages[13]),
    ItemData("简约大气简历", drawable = tempImages[14]),
    ItemData("小清新风格简历", drawable = tempImages[15]),
    ItemData("跳槽必备简历模版", drawable = tempImages[16]),
    ItemData("高端时尚简历", drawable = tempImages[17]),

    ItemData("简历模版", drawable = tempImages[18]),
    ItemData("商务简历", drawable = tempImages[19]),
    ItemData("毕业生必备简历", drawable = tempImages[20]),
    ItemData("自然风格简历模版", drawable = tempImages[21]),
    ItemData("简约大气简历", drawable = tempImages[22]),
    ItemData("小清新风格简历", drawable = tempImages[23]),
    ItemData("跳槽必备简历模版", drawable = tempImages[24]),
    ItemData("高端时尚简历", drawable = tempImages[25]),
    ItemData("简历模版", drawable = tempImages[26])
)


/**
 * The first thirteen template entries, equal in label and drawable to positions 0 to 12 of
 * tempOneItems. They are separate ItemData instances, so replacing an entry in one list leaves the
 * other list unchanged.
 */
val tempTwoItems = arrayListOf<ItemData>(
    ItemData("个人简历", drawable = tempImages[0]),
    ItemData("简历模版", drawable = tempImages[1]),
    ItemData("商务简历", drawable = tempImages[2]),
    ItemData("毕业生必备简历", drawable = tempImages[3]),
    ItemData("自然风格简历模版", drawable = tempImages[4]),
    ItemData("简约大气简历", drawable = tempImages[5]),
    ItemData("小清新风格简历", drawable = tempImages[6]),
    ItemData("跳槽必备简历模版", drawable = tempImages[7]),
    ItemData("高端时尚简历", drawable = tempImages[8]),

    ItemData("个人简历", drawable = tempImages[9]),
    ItemData("简历模版", drawable = tempImages[10]),
    ItemData("商务简历", drawable = tempImages[11]),
    ItemData("毕业生必备简历", drawable = tempImages[12])
)

/**
 * The remaining fourteen template entries, matching positions 13 to 26 of tempOneItems. Together
 * with tempTwoItems, this list covers each tempImages index exactly once.
 */
val tempThreeItems = arrayListOf<ItemData>(
    ItemData("自然风格简历模版", drawable = tempImages[13]),
    ItemData("简约大气简历", drawable = tempImages[14]),
    ItemData("小清新风格简历", drawable = tempImages[15]),
    ItemData("跳槽必备简历模版", drawable = tempImages[16]),
    ItemData("高端时尚简历", drawable = tempImages[17]),
    ItemData("简历模版", drawable = tempImages[18]),

    ItemData("商务简历", drawable = tempImages[19]),
    ItemData("毕业生必备简历", drawable = tempImages[20]),
    ItemData("自然风格简历模版", drawable = tempImages[21]),
    ItemData("简约大气简历", drawable = tempImages[22]),
    ItemData("小清新风格简历", drawable = tempImages[23]),
    ItemData("跳槽必备简历模版", drawable = tempImages[24]),
    ItemData("高端时尚简历", drawable = tempImages[25]),
    ItemData("简历模版", drawable = tempImages[26]),
)

/**
 * Walks allResItems backwards while classImages goes forwards: position i holds allResItems[6 - i]
 * with classImages[i]. So position 0 is allResItems[6] with classImages[0], and position 6 is
 * allResItems[0] with classImages[6]. The heat text cycles through the same four literals.
 */
val oneItems = arrayListOf<ItemData>(
    ItemData(allResItems[6].title, "6568人查看", pid = allResItems[6].pid, drawable = classImages[0]),
    ItemData(allResItems[5].title, "214人查看", pid = allResItems[5].pid, drawable = classImages[1]),
    ItemData(allResItems[4].title, "3452人查看", pid = allResItems[4].pid, drawable = classImages[2]),
    ItemData(allResItems[3].title, "234人查看", pid = allResItems[3].pid, drawable = classImages[3]),
    ItemData(allResItems[2].title, "6568人查看", pid = allResItems[2].pid, drawable = classImages[4]),
    ItemData(allResItems[1].title, "214人查看", pid = allResItems[1].pid, drawable = classImages[5]),
    ItemData(allResItems[0].title, "3452人查看", pid = allResItems[0].pid, drawable = classImages[6])
)

/**
 * Mirror of oneItems: position i holds allResItems[i] with classImages[8 - i]. So position 0 uses
 * classImages[8] and position 6 uses classImages[2].
 */
val twoItems = arrayListOf<ItemData>(
    ItemData(allResItems[0].title, "6568人查看", pid = allResItems[0].pid, drawable = classImages[8]),
    ItemData(allResItems[1].title, "214人查看", pid = allResItems[1].pid, drawable = classImages[7]),
    ItemData(allResItems[2].title, "3452人查看", pid = allResItems[2].pid, drawable = classImages[6]),
    ItemData(allResItems[3].title, "234人查看", pid = allResItems[3].pid, drawable = classImages[5]),
    ItemData(allResItems[4].title, "6568人查看", pid = allResItems[4].pid, drawable = classImages[4]),
    ItemData(allResItems[5].title, "214人查看", pid = allResItems[5].pid, drawable = classImages[3]),
    ItemData(allResItems[6].title, "3452人查看", pid = allResItems[6].pid, drawable = classImages[2])
)

/**
 * Eight entries built from literal titles rather than from allResItems. They carry no pid and no
 * localUrl, so none of them links to a resource entry. Their drawables are classImages 0 to 7 in
 * order.
 */
val threeItems = arrayListOf<ItemData>(
    ItemData(
        "【求职面试】不可不知的职场潜规则",
        heatCount = "6568人查看",
        drawable = classImages[0]
    ),
    ItemData("【求职面试】求职面试也要个性十足！考场十大囧事…", "214人查看", drawable = classImages[1]),
    ItemData("【求职面试】网传十大应聘技巧：面试的通关密码", "3452人查看", drawable = classImages[2]),
    ItemData("【求职面试】人事主管的经典面试题及答案分析", "234人查看", drawable = classImages[3]),
    ItemData("【大学生求职季】这是我见过最漂亮的简历模板，没…", "6568人查看", drawable = classImages[4]),
    ItemData("【求职季】大学毕业生简历不必“盛装”", "214人查看", drawable = classImages[5]),
    ItemData("【高薪求职】求职者简历的致命弱点", "3452人查看", drawable = classImages[6]),
    ItemData("【高薪求职】如何写出得体的简历", "234人查看", drawable = classImages[7])
)

/**
 * Nine article entries, each with a title, fixed heat text, a drawable and a page address in
 * localUrl, and none with a pid. The drawables start at classImages[4] and wrap: positions 0 to 4
 * take indices 4 to 8, and positions 5 to 8 take 0 to 3. Each localUrl string, query parameters
 * included, is stored exactly as written.
 */
val articleItems = arrayListOf<ItemData>(
    ItemData(
        "这是我见过最漂亮的简历模板，没有之一！",
        heatCount = "6568人查看",
        drawable = classImages[4],
        localUrl = "https://mp.weixin.qq.com/s/sDQoN1m18zqLSsaZsxcPpw"
    ),
    ItemData(
        "求职者简历的致命弱点",
        heatCount = "214人查看",
        drawable = classImages[5],
        localUrl = "https://mp.weixin.qq.com/s/idXGq9V3r0XiV0LIZM6RXA"
    ),
    ItemData(
        "如何写出得体的简历",
        heatCount = "3452人查看",
        drawable = classImages[6],
        localUrl = "https://mp.weixin.qq.com/s/OpGazOmqtvdlL_s3b17-AA"
    ),
    ItemData(
        "大学毕业生简历不必“盛装”",
        heatCount = "234人查看",
        drawable = classImages[7],
        localUrl = "https://mp.weixin.qq.com/s/-_MpGX_YxHI9YyQ85AdLGQ"
    ),
    ItemData(
        "如何写一份有效的技术简历？",
        heatCount = "1234人查看",
        drawable = classImages[8],
        localUrl = "https://mp.weixin.qq.com/s?subscene=23&__biz=MzI4NjAxNjY4Nw==&mid=2650222646&idx=1&sn=c3b58176c0aa4642d242add084920bd7&chksm=f3e0c5f6c4974ce04f3c01aaed53b91e5a04140cb98fa609cdffd42bab2e6af9b13a8cf6d23f&scene=7&key=KEY_PLACEHOLDER&ascene=0&uin=UIN_PLACEHOLDER&devicetype=Windows+10&version=62070158&lang=en&exportkey=EXPORTKEY_PLACEHOLDER&pass_ticket=PASS_TICKET_PLACEHOLDER"
    ),
    ItemData(
        "北大学生简历PK一本学生简历",
        heatCount = "134人查看",
        drawable = classImages[0],
        localUrl = "https://mp.weixin.qq.com/s?subscene=23&__biz=MzA3NDU1MTIxOQ==&mid=2654183818&idx=1&sn=0569e7916d2e85f03ed88456c3c514f8&chksm=84b91b56b3ce924033e7a171169698354aa85fbdef91f8237434612ff54fbc9c169f647050be&scene=7&key=KEY_PLACEHOLDER&ascene=0&uin=UIN_PLACEHOLDER&devicetype=Windows+10&version=62070158&lang=en&exportkey=EXPORTKEY_PLACEHOLDER&pass_ticket=PASS_TICKET_PLACEHOLDER"
    ),
    ItemData(
        "简历千万别这么写",
        heatCount = "3452人查看",
        drawable = classImages[1],
        localUrl = "https://mp.weixin.qq.com/s?subscene=23&__biz=MzIzMDQyMjcxOA==&mid=2247485902&idx=1&sn=d3e81e28be0105f462d944a83e993387&chksm=e8b2e81fdfc561099960a05206205fd8c2736c18b134b78d464196ff392cf109944d1e11623e&scene=7&key=KEY_PLACEHOLDER&ascene=0&uin=UIN_PLACEHOLDER&devicetype=Windows+10&version=62070158&lang=en&exportkey=EXPORTKEY_PLACEHOLDER&pass_ticket=PASS_TICKET_PLACEHOLDER"
    ),
    ItemData(
        "一份年薪百万的简历",
        heatCount = "342人查看",
        drawable = classImages[2],
        localUrl = "https://mp.weixin.qq.com/s?subscene=23&__biz=MzA5NjIzNjgxNw==&mid=2653088917&idx=1&sn=11c793d131b4579c8981c859226eb734&chksm=8b6568ebbc12e1fdc15dfe7f2a62869c1107d3ea31295f899e9c56783aafd60aacc9bf758ede&scene=7&key=KEY_PLACEHOLDER&ascene=0&uin=UIN_PLACEHOLDER&devicetype=Windows+10&version=62070158&lang=en&exportkey=EXPORTKEY_PLACEHOLDER&pass_ticket=PASS_TICKET_PLACEHOLDER"
    ),
    ItemData(
        "简历做成这样，HR该如何拒绝你？",
        heatCount = "3422人查看",
        drawable = classImages[3],
        localUrl = "https://mp.weixin.qq.com/s?subscene=23&__biz=MjM5NTA0NjY4MA==&mid=2659010711&idx=1&sn=8b58492f5814adb18a74482d696d5fe7&chksm=bd779ce08a0015f6ed0220dab7951fdbf78bae5e87c9f19292d70f5f3bf2ac6fc9b463eee2d0&scene=7&key=KEY_PLACEHOLDER&ascene=0&uin=UIN_PLACEHOLDER&devicetype=Windows+10&version=62070158&lang=en&exportkey=EXPORTKEY_PLACEHOLDER&pass_ticket=PASS_TICKET_PLACEHOLDER"
    )
)

// Asset paths temp1.png .. temp60.png
val temps = Array(60) { "${FILE_PATH}temp${it + 1}.png" }
